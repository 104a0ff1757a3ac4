package core;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A step's haptic feedback settings; the step keeps the config's object as given. o.CampaignHaptics
 * plays them: a waveform of timings (ms) and amplitudes, once or repeated, when enabled.
 */
public class HapticSettings {
    public JSONObject settings = new JSONObject();

    public boolean enabled;

    public long[] timings = new long[0];

    public int[] amplitudes = new int[0];

    public boolean repeat;

    public HapticSettings() {
    }

    public HapticSettings(JSONObject settings) {
        this.settings = settings;
        this.enabled = settings.optBoolean("enabled");
        this.repeat = settings.optBoolean("repeat");
        JSONArray timings = settings.optJSONArray("timings");
        JSONArray amplitudes = settings.optJSONArray("amplitudes");
        int length = Math.min(timings == null ? 0 : timings.length(), amplitudes == null ? 0 : amplitudes.length());
        this.timings = new long[length];
        this.amplitudes = new int[length];
        for (int i = 0; i < length; i++) {
            this.timings[i] = timings.optLong(i);
            this.amplitudes[i] = amplitudes.optInt(i);
        }
    }
}
