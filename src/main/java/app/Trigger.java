package app;

import org.json.JSONObject;

import common.CampaignEntity;

/**
 * Base of what the SDK starts on events (flows): its type and id, with the trigger events and user
 * filters read as a campaign reads them. Subclasses set the type and id and read the lists again
 * from their required keys.
 */
public class Trigger extends CampaignEntity {
    public String type = "";
    public String id = "";

    public Trigger(JSONObject json) {
        super(json);
    }
}
