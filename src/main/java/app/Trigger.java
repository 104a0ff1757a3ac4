package app;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import common.CampaignEntity;
import core.ViewUtils;

/**
 * Base of what the SDK starts on events (flows): its type and id, with the trigger events and user
 * filters read as a campaign reads them. Subclasses set the type and id and read the lists again
 * from their required keys.
 */
public class Trigger extends CampaignEntity {
    public String type = "";
    public String id = "";
    /** The user attributes the conditions read, the events' values by event name, the properties. */
    public List<String> screens = new ArrayList<>();
    public JSONObject eventConditions = new JSONObject();
    public JSONObject properties;

    public Trigger(JSONObject json) {
        super(json);
        try {
            if (json.has("userAttributes")) this.screens = ViewUtils.toStringList(json.getJSONArray("userAttributes"));
            if (json.has("eventAttributes")) this.eventConditions = json.getJSONObject("eventAttributes");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.properties = json.optJSONObject("properties");
    }
}
