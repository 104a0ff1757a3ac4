/*
 * A callback that receives a string together with a JSONObject result.
 */
package o;

import org.json.JSONObject;

public interface JsonCallback {
    void onResult(String str, JSONObject json);
}
