package o;

import org.json.JSONObject;

/**
 * An element's video settings, kept as the config gives them.
 */
public class VideoSettings {
    public JSONObject settings = new JSONObject();

    public VideoSettings() {
    }

    public VideoSettings(JSONObject settings) {
        this.settings = settings;
    }
}
