package o;

import org.json.JSONObject;

/**
 * An element's Lottie animation settings, kept as the config gives them.
 */
public class LottieSettings {
    public JSONObject settings = new JSONObject();

    public LottieSettings() {
    }

    public LottieSettings(JSONObject settings) {
        this.settings = settings;
    }
}
