/*
 * Reads vibration settings from JSON: a timing pattern, per-step amplitudes and a repeat flag. Any
 * key that is missing keeps its default, and both default arrays are three zero steps.
 */
package app;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VibrationConfig {
    public boolean repeat = false;
    public boolean hasVibration = false;
    public long[] pattern = new long[]{0L, 0L, 0L};
    public int[] amplitudes = new int[]{0, 0, 0};

    public VibrationConfig() {
    }

    /**
     * A JSONException, such as a non-array pattern, stops parsing and is printed; fields set
     * before it stay, and hasVibration stays false.
     */
    public VibrationConfig(JSONObject object) {
        try {
            int i;
            JSONArray values;
            if (object.has("pattern")) {
                values = object.getJSONArray("pattern");
                // Each array is sized to its JSON length, so pattern and amplitudes can end up
                // with different lengths.
                this.pattern = new long[values.length()];

                for(i = 0; i < values.length(); ++i) {
                    this.pattern[i] = values.getLong(i);
                }
            }

            if (object.has("amplitude")) {
                values = object.getJSONArray("amplitude");
                this.amplitudes = new int[values.length()];

                // Amplitudes are scaled by 255.
                for(i = 0; i < values.length(); ++i) {
                    // Input is a fraction: 0.5 gives 127.5, which the cast truncates to 127.
                    this.amplitudes[i] = (int)(values.getDouble(i) * 255.0D);
                }
            }

            if (object.has("repeat")) {
                this.repeat = object.getBoolean("repeat");
            }

            // Reports whether either array key was present, even if that array is empty.
            this.hasVibration = object.has("pattern") || object.has("amplitude");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
