package o;

import org.json.JSONObject;

/**
 * An element's floater settings, kept as the config gives them.
 */
public class FloaterSettings {
    public JSONObject settings = new JSONObject();

    public FloaterSettings() {
    }

    public FloaterSettings(JSONObject settings) {
        this.settings = settings;
    }
}
