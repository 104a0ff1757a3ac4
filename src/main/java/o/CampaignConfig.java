/*
 * Builds a campaign configuration from a JSON object and hands a list of such configurations to a
 * background task. The constructor first sets every field to a default, then overwrites a field
 * only when its key is present. userFilters has no default, so it stays null when the key is
 * absent. dispatch does no parsing: it wraps the list and attributes in a ConfigTask and passes it
 * to TaskRunner.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import core.ViewUtils;

public class CampaignConfig {
    public String name;
    public List<String> triggerEvents;
    public List<UserFilter> userFilters;
    public List<String> userAttributes;
    public JSONObject eventAttributes;
    public String campaignId;
    public JSONObject labels;
    public Boolean shouldIgnoreFreqCap;
    public LoaderSettings loaderSettings;

    public CampaignConfig(JSONObject json) {
        this.name = "";
        this.triggerEvents = new ArrayList<>();
        this.userAttributes = new ArrayList<>();
        this.eventAttributes = new JSONObject();
        this.campaignId = "";
        this.labels = null;
        this.shouldIgnoreFreqCap = false;
        this.loaderSettings = new LoaderSettings();

        // A JSONException stops parsing at the failing lookup; fields read before it keep their
        // parsed values and the rest keep the defaults set above.
        try {
            if (json.has("triggerEvents")) {
                triggerEvents = ViewUtils.toStringList(json.getJSONArray("triggerEvents"));
            }
            if (json.has("userFilters")) {
                userFilters = UserFilter.parseList(json.getJSONArray("userFilters"));
            }
            if (json.has("userAttributes")) {
                userAttributes = ViewUtils.toStringList(json.getJSONArray("userAttributes"));
            }
            if (json.has("eventAttributes")) {
                eventAttributes = json.getJSONObject("eventAttributes");
            }
            // optBoolean falls back to false when the key is missing or cannot be read as a
            // boolean.
            shouldIgnoreFreqCap = json.optBoolean("shouldIgnoreFreqCap", false);

            if (json.has("loaderSettings")) {
                loaderSettings = new LoaderSettings(json.getJSONObject("loaderSettings"));
            }
            // optJSONObject returns null when the key is missing or is not an object, so labels
            // may be null after parsing.
            labels = json.optJSONObject("labels");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void dispatch(List<CampaignConfig> list, Attributes attr) {
        TaskRunner.execute(new ConfigTask(list,attr));
    }
}
