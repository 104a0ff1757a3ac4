package o;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a campaign's interactions as engagement events "campaign_<event>" (campaign_click ...):
 * the client, campaign, user and screen, whether it was a call to action, the reward link, the
 * action's type and value, and the campaign's tracking data. Field names guessed.
 */
public final class CampaignEvents {
    private CampaignEvents() {
    }

    public static void log(String clientId, String campaignId, String userId, String eventName, String screenId,
            boolean cta, String linkVendor, JSONObject trackingData, String actionType, String actionValue,
            JSONObject extra) {
        JSONObject data = new JSONObject();
        try {
            data.put("clientId", clientId);
            data.put("campaignId", campaignId);
            data.put("userId", userId);
            data.put("screenId", screenId);
            data.put("cta", cta);
            data.put("linkVendor", linkVendor);
            data.put("actionType", actionType);
            data.put("actionValue", actionValue);
            data.put("trackingData", trackingData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ViewUtils.sendEvent("campaign_" + eventName, data, extra);
    }

    /**
     * An inline widget's interaction as the engagement event "widget_<event>" (widget_show,
     * widget_click): the widget, its experience, the user, the clicked element, whether it ended
     * the experience, a reward's payload, the action and the widget's extra data.
     */
    public static void track(String widgetId, String experienceId, String userId, String eventName, String clickId,
            Boolean cta, String rewardPayload, String actionType, String actionValue, JSONObject extraData) {
        JSONObject data = new JSONObject();
        try {
            data.put("widgetId", widgetId);
            data.put("experienceId", experienceId);
            data.put("userId", userId);
            data.put("clickId", clickId);
            data.put("cta", cta);
            data.put("rewardPayload", rewardPayload);
            data.put("actionType", actionType);
            data.put("actionValue", actionValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ViewUtils.sendEvent("widget_" + eventName, data, extraData);
    }
}
