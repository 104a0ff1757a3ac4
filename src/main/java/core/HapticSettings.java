package core;

import org.json.JSONObject;

/**
 * A step's haptic feedback settings; the step keeps the config's object as given.
 */
public class HapticSettings {
    public JSONObject settings = new JSONObject();

    public HapticSettings() {
    }

    public HapticSettings(JSONObject settings) {
        this.settings = settings;
    }
}
