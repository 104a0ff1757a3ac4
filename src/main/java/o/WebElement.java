package o;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An element of a web page that the SDK looks for: the page's host (its fragment id) and the
 * element's DOM id, as JsBridge's page scripts read them.
 */
public class WebElement {
    public final String clientFragmentId;
    public final String clientElementId;

    public WebElement(String clientFragmentId, String clientElementId) {
        this.clientFragmentId = clientFragmentId;
        this.clientElementId = clientElementId;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("clientFragmentId", clientFragmentId);
            json.put("clientElementId", clientElementId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
