package o;

import org.json.JSONObject;

/**
 * An element's carousel settings, kept as the config gives them.
 */
public class CarouselSettings {
    public JSONObject settings = new JSONObject();

    public CarouselSettings() {
    }

    public CarouselSettings(JSONObject settings) {
        this.settings = settings;
    }
}
