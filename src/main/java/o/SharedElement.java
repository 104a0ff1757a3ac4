package o;

import org.json.JSONObject;

/**
 * An element that a widget's view state shares with the screen it opens from (its transition
 * moves it across). JSON name guessed: sharedElementId.
 */
public class SharedElement {
    public String sharedElementId;

    public SharedElement(JSONObject json) {
        sharedElementId = json.optString("sharedElementId", "");
    }
}
