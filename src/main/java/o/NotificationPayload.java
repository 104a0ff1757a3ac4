/*
 * Fills a notification's display, channel, link and custom-data fields from a JSON object, keeping
 * empty defaults for anything not reached. The constructor reads keys in a fixed order and stops
 * at the first missing or mistyped one. A payload must therefore supply every key for the later
 * fields to be set.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationPayload {
    public boolean isSdkNotification = false;
    public String notificationId = "";
    public String campaignId = "";
    public String title = "";
    public String message = "";
    public String subtitle = "";
    public String summary = "";
    public String channelId = "";
    public String channelName = "";
    public String channelDescription = "";
    public String image = "";
    public String iconImage = "";
    public String smallIconBackgroundColour = "";
    public String deepLink = "";
    public String androidNotificationPriority = "";
    public JSONObject customData = new JSONObject();

    public NotificationPayload(JSONObject data) {
        try {
            // The flag may arrive as a JSON boolean or as text. For text, only a case-insensitive
            // "true" gives true, and any other type leaves the flag false. A missing key throws
            // here, so every field then keeps its default.
            if (data.get("isPlotline") instanceof Boolean) {
                this.isSdkNotification = data.getBoolean("isPlotline");
            } else if (data.get("isPlotline") instanceof String) {
                this.isSdkNotification = Boolean.parseBoolean(data.getString("isPlotline"));
            }
            this.notificationId = data.getString("notificationId");
            this.campaignId = data.getString("campaignId");
            this.title = data.getString("title");
            this.message = data.getString("message");
            this.subtitle = data.getString("subtitle");
            this.summary = data.getString("summary");
            this.channelId = data.getString("channelId");
            this.channelName = data.getString("channelName");
            this.channelDescription = data.getString("channelDescription");
            this.image = data.getString("image");
            this.iconImage = data.getString("iconImage");
            this.smallIconBackgroundColour = data.getString("smallIconBackgroundColour");
            this.deepLink = data.getString("deepLink");
            this.androidNotificationPriority = data.getString("androidNotificationPriority");
            // These two keys must be present and readable, or parsing stops before customData is
            // set.
            data.getString("iOSNotificationPriority");
            data.getDouble("iOSRelevanceScore");
            // customData arrives as a JSON string that is parsed a second time. Invalid JSON
            // leaves the empty object in place.
            String customDataString = data.getString("customData");
            this.customData = new JSONObject(customDataString);
        } catch (JSONException ignored) {
        }
    }
}
