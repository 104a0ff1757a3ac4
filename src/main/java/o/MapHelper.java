package o;

import java.util.HashMap;
import java.util.Map;

/**
 * A script's headers map as request headers: each value as its text.
 */
public final class MapHelper {
    private MapHelper() {
    }

    public static HashMap<String, String> copy(Map<String, Object> map) {
        HashMap<String, String> headers = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            headers.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return headers;
    }
}
