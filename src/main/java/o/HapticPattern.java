package o;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A vibration: its on/off timings in ms, the amplitude (1-255, or -1 for the device's default) of
 * each, and the index the pattern repeats from (-1: plays once). JSON names guessed: "timings",
 * "amplitudes", "repeat".
 */
public class HapticPattern {
    public long[] timings = new long[0];
    public int[] amplitudes;
    public int repeat = -1;

    public HapticPattern() {
    }

    public HapticPattern(JSONObject object) {
        JSONArray timingArray = object.optJSONArray("timings");
        if (timingArray != null) {
            timings = new long[timingArray.length()];
            for (int i = 0; i < timings.length; i++) {
                timings[i] = timingArray.optLong(i);
            }
        }
        JSONArray amplitudeArray = object.optJSONArray("amplitudes");
        if (amplitudeArray != null && amplitudeArray.length() == timings.length) {
            amplitudes = new int[amplitudeArray.length()];
            for (int i = 0; i < amplitudes.length; i++) {
                amplitudes[i] = amplitudeArray.optInt(i, -1);
            }
        }
        repeat = object.optInt("repeat", -1);
    }
}
