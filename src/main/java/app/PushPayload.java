/*
 * Reads every field once, in the constructor, from a JSON object of push data, so each instance is
 * a fixed snapshot of that data. Absent keys and malformed custom data fall back to defaults
 * instead of failing; a null data object makes the first optString call throw.
 */
package app;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A push message's data as the SDK sends it: each value is text (a map of strings), the custom
 * data a JSON object in text. A missing key reads as empty; the channel and colour have defaults.
 */
public class PushPayload {
    public final boolean isPlotline;
    public final String notificationId;
    public final String campaignId;
    public final String title;
    public final String message;
    public final String subtitle;
    public final String summary;
    public final String channelId;
    public final String channelName;
    public final String channelDescription;
    public final String image;
    public final String iconImage;
    public final String smallIconBackgroundColour;
    public final String deepLink;
    public final String androidNotificationPriority;
    public final JSONObject customData;

    public PushPayload(JSONObject data) {
        // Only the text true, in any letter case, sets the flag; a missing key, false or any other
        // text leaves it false.
        isPlotline = Boolean.parseBoolean(data.optString("isPlotline", "false"));
        notificationId = data.optString("notificationId", "");
        campaignId = data.optString("campaignId", "");
        title = data.optString("title", "");
        message = data.optString("message", "");
        subtitle = data.optString("subtitle", "");
        summary = data.optString("summary", "");
        channelId = data.optString("channelId", "plotline");
        channelName = data.optString("channelName", "Notifications");
        channelDescription = data.optString("channelDescription", "");
        image = data.optString("image", "");
        iconImage = data.optString("iconImage", "");
        smallIconBackgroundColour = data.optString("smallIconBackgroundColour", "#000000");
        deepLink = data.optString("deepLink", "");
        androidNotificationPriority = data.optString("androidNotificationPriority", "DEFAULT");
        // customData arrives as JSON text; when the key is missing, the default {} parses into an
        // empty object.
        customData = parse(data.optString("customData", "{}"));
    }

    /**
     * Turns the text into a JSONObject and returns a new empty one when the text is not a valid
     * JSON object, so bad custom data never stops the payload from being built.
     */
    private static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
