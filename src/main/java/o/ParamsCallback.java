/*
 * Callback that receives a map of string keys to string values through toIntPixels.
 */
package o;

import java.util.HashMap;

public interface ParamsCallback {
    void toIntPixels(HashMap<String, String> hashMap);
}
