package o;

import org.json.JSONObject;

/**
 * How a widget's view states move in: the kind of transition and its length in ms. JSON names
 * guessed: type, duration.
 */
public class TransitionInfo {
    public String type;
    public long duration;

    public TransitionInfo(JSONObject json) {
        type = json.optString("type", "");
        duration = json.optLong("duration", 0L);
    }
}
