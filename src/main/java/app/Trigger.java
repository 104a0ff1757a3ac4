package app;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import common.UserFilterParser;
import core.ViewUtils;

/**
 * Base of what the SDK starts on events (flows): its type, id, trigger events and user filters.
 * Subclasses set the type and id and read the lists again from their required keys.
 */
public class Trigger {
    public String type = "";
    public String id = "";
    public List<String> triggerEvents = new ArrayList<>();
    public List<JSONObject> userFilters = new ArrayList<>();

    public Trigger(JSONObject json) {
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
