package common;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a campaign's user filters: each entry must be a JSON object, which is kept as given.
 */
public class UserFilterParser {
    public static List<JSONObject> fromJson(JSONArray array) throws JSONException {
        List<JSONObject> filters = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            filters.add(array.getJSONObject(i));
        }
        return filters;
    }
}
