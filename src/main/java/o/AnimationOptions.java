/*
 * Playback options, repeating at speed 1.0 by default; the JSON constructor overrides either one
 * whose key is present.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class AnimationOptions {
    public Boolean repeat = true;
    public float speed = 1.0f;

    public AnimationOptions() {
    }

    public AnimationOptions(JSONObject parameters) {
        // Separate tries let a bad repeat value be printed and skipped while speed is still read.
        try {
            if (parameters.has("repeat")) {
                this.repeat = Boolean.valueOf(parameters.getBoolean("repeat"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (parameters.has("speed")) {
                this.speed = (float) parameters.getDouble("speed");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
