package o;

import org.json.JSONObject;

/**
 * An element of a view state that is shared with the screen it comes from, named by its id.
 * JSON name guessed: sharedElementId.
 */
public class SharedElement {
    public String sharedElementId;

    public SharedElement(JSONObject json) {
        sharedElementId = json.optString("sharedElementId", "");
    }
}
