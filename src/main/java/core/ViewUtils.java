package core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * JSON helpers of the flow and campaign configs.
 */
public class ViewUtils {
    /**
     * Reads every entry of the array as a string; an entry that is not one throws, so the caller's
     * parse stops there.
     */
    public static List<String> toStringList(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
