package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import org.json.JSONObject;

/** One list of the SDK's config (its journeys or its studies), replaced by each config load. */
public class ConfigEntryList {
    private final List<JSONObject> entries = new ArrayList<>();

    public synchronized void clear() {
        entries.clear();
    }

    public synchronized void load(JSONArray array) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            entries.add(array.getJSONObject(i));
        }
    }

    public synchronized List<JSONObject> getEntries() {
        return new ArrayList<>(entries);
    }

    /** The entry whose "studyId" (else "id") is the given id; null when none is. */
    public synchronized JSONObject find(String id) {
        for (JSONObject entry : entries) {
            if (id != null && id.equals(entry.optString("studyId", entry.optString("id", null)))) {
                return entry;
            }
        }
        return null;
    }
}
