package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A series of convenience functions to handle {@link JSONArray} type data extractions
 */
public class JsonArrayUtils {

    private static final String TAG = "cf";

    public static List<String> getStringList(JSONObject config,
                                             String key) {
        // optJSONArray yields null both for a missing key and for a value that is not an array, so
        // both cases return null here.
        JSONArray array = config.optJSONArray(key);
        if (array == null) {
            return null;
        }
        // Presized to the array length because every element is copied or the whole result is
        // dropped.
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); ++i) {
            try {
                list.add(array.getString(i));
            } catch (JSONException e) {
                // One element that cannot be read as a string discards the elements already
                // collected, never a partial list.
                android.util.Log.d(TAG, key + " has no mapping in json, returning null array");
                return null;
            }
        }
        return list;
    }

    /**
     * @param config the json object to inspect
     * @param key    the key to use for getting the array
     * @return the value mapped by the key into an array of strings. The key can be missing
     * and the method will return null in that event. If one of the array elements cannot be
     * read as a string, then the null result is returned.
     */
    public static String[] getStringArray(JSONObject config,
                                          String key) {
        // Null from the list helper is passed through, so callers must tell "absent" from an empty
        // array.
        List<String> list = getStringList(config, key);
        if (list == null) {
            return null;
        }
        return list.toArray(new String[list.size()]);
    }
}
