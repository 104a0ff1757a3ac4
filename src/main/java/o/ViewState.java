package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One view state of a widget's settings: the date it shows until, the element it is for and the
 * shared elements that carry over into it. JSON names guessed: date, elementId, sharedElements.
 */
public class ViewState {
    public String date;
    public String elementId;
    public List<SharedElement> sharedElements = new ArrayList<>();

    public ViewState(JSONObject json) {
        date = json.optString("date", null);
        elementId = json.optString("elementId", "");
        JSONArray shared = json.optJSONArray("sharedElements");
        for (int i = 0; shared != null && i < shared.length(); i++) {
            JSONObject element = shared.optJSONObject(i);
            if (element != null) {
                sharedElements.add(new SharedElement(element));
            }
        }
    }
}
