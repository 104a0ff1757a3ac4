/*
 * Callback interface whose single method, onResult, receives a JSON array.
 */
package o;

import org.json.JSONArray;

public interface JsonArrayCallback {
    void onResult(JSONArray array);
}
