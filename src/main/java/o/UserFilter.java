package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One user filter of a campaign config, kept as the JSON object the config gives.
 */
public class UserFilter {
    public final JSONObject json;

    public UserFilter(JSONObject json) {
        this.json = json;
    }

    /**
     * Every entry must be a JSON object; one that is not throws, so the caller's parse stops there.
     */
    public static List<UserFilter> parseList(JSONArray array) throws JSONException {
        List<UserFilter> filters = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            filters.add(new UserFilter(array.getJSONObject(i)));
        }
        return filters;
    }
}
