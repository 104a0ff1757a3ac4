package o;

import org.json.JSONObject;

/**
 * One view state of a widget's settings: the date it shows until. JSON name guessed: date.
 */
public class ViewState {
    public String date;

    public ViewState(JSONObject json) {
        date = json.optString("date", null);
    }
}
