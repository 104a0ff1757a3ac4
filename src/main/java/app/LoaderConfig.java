/*
 * Holds loader display settings: width, background colour, loader URL, maximum duration and a show
 * flag, either left at the field defaults or read from a JSON object.
 */
package app;

import org.json.JSONObject;

public class LoaderConfig {
    public float width = 150.0F;
    public String backgroundColor = "";
    public String loaderUrl = "";
    public int maxDuration = 5000;
    public boolean shouldShowLoader = false;

    public LoaderConfig() {
    }

    /**
     * Each opt call falls back to the same default as the field initialiser when its key is
     * missing, so a partial object still yields a complete config.
     */
    public LoaderConfig(JSONObject object) {
        try {
            this.backgroundColor = object.optString("loaderBackgroundColor", "");
            this.loaderUrl = object.optString("loaderUrl", "");
            this.maxDuration = object.optInt("loaderMaxDuration", 5000);
            this.shouldShowLoader = object.optBoolean("shouldShowLoader", false);
            this.width = (float)object.optDouble("loaderWidth", 150.0D);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
