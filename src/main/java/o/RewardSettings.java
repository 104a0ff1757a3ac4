package o;

import org.json.JSONObject;

/**
 * An element's reward settings, kept as the config gives them.
 */
public class RewardSettings {
    public JSONObject settings = new JSONObject();

    public RewardSettings() {
    }

    public RewardSettings(JSONObject settings) {
        this.settings = settings;
    }
}
