/*
 * toArray is the only public entry point; the private toList, toMap and plain call one another, so
 * React maps and arrays nested at any depth come out as Java collections.
 */
package o;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A script's plugin list as plain values: maps as HashMap and arrays as ArrayList all the way
 * down; no list gives none.
 */
public final class PluginListHelper {
    private PluginListHelper() {
    }

    public static Object[] toArray(ReadableArray array) {
        // Only the top-level null is handled here, since toList reads the array without a null
        // check.
        return array == null ? new Object[0] : toList(array).toArray();
    }

    private static ArrayList<Object> toList(ReadableArray array) {
        ArrayList<Object> list = new ArrayList<>();
        for (Object value : array.toArrayList()) {
            list.add(plain(value));
        }
        return list;
    }

    private static HashMap<String, Object> toMap(ReadableMap map) {
        HashMap<String, Object> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.toHashMap().entrySet()) {
            values.put(entry.getKey(), plain(entry.getValue()));
        }
        return values;
    }

    /**
     * Anything that is neither a ReadableMap nor a ReadableArray, such as a string, number,
     * boolean or null, is returned as it is.
     */
    private static Object plain(Object value) {
        if (value instanceof ReadableMap) {
            return toMap((ReadableMap) value);
        }
        if (value instanceof ReadableArray) {
            return toList((ReadableArray) value);
        }
        return value;
    }
}
