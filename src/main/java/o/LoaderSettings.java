package o;

import org.json.JSONObject;

/**
 * A campaign config's loader settings, kept as the JSON object the config gives; empty when the
 * config has none.
 */
public class LoaderSettings {
    public final JSONObject settings;

    public LoaderSettings() {
        this(new JSONObject());
    }

    public LoaderSettings(JSONObject settings) {
        this.settings = settings;
    }
}
