package o;

import org.json.JSONObject;

/**
 * The JSON object an ObjectFileStore keeps in its file: toString gives the text written,
 * fromJson takes the object read back.
 */
public class StoredData {
    private final JSONObject json;

    public StoredData(JSONObject json) {
        this.json = json;
    }

    public static StoredData fromJson(JSONObject json) {
        return new StoredData(json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
