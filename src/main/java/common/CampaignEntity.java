package common;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import core.ViewUtils;

/**
 * Base of the campaigns the SDK loads (studies, widgets): their kind, id, the events that trigger
 * them and the user filters that target them. Subclasses set the kind and id and may read the
 * lists again from their own keys.
 */
public class CampaignEntity {
    public String campaignId = "";
    public String entityId = "";
    public List<String> triggerEvents = new ArrayList<>();
    public List<JSONObject> userFilters = new ArrayList<>();
    /** The time (ISO-8601, GMT) until which the entry holds; null when the config gives none. */
    public String date;

    public CampaignEntity(JSONObject json) {
        this.date = json.optString("date", null);
        try {
            if (json.has("triggerEvents")) {
                this.triggerEvents = ViewUtils.toStringList(json.getJSONArray("triggerEvents"));
            }
            if (json.has("userFilters")) {
                this.userFilters = UserFilterParser.fromJson(json.getJSONArray("userFilters"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
