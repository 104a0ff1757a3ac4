/*
 * Converts between org.json trees and plain Java maps and lists. parse and toMap/toList walk a
 * JSONObject recursively, turning nested objects into HashMaps, arrays into ArrayLists and JSON
 * nulls into Java null; toJsonString runs the reverse walk through toJsonObject/toJsonArray,
 * turning Java null back into JSONObject.NULL. Both public entry points return null instead of
 * throwing on bad input, and cast is the unchecked generic cast the walks use to fit their generic
 * signatures.
 */
package o;

import android.text.Editable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * Returns null for null input and for text that is not a JSON object. The parse error goes to
     * the debug log (DebugLog) and is not thrown.
     */
    public static Map<String, Object> parse(String str) {
        if (str == null) {
            return null;
        }
        try {
            return toMap(new JSONObject(str));
        } catch (JSONException unused) {
            DebugLog.log();
            return null;
        }
    }

    /**
     * Elements that are neither Map, Iterable nor null go into the array unchanged, so an Editable
     * inside a list is not turned into text as it is in toJsonObject.
     */
    private static JSONArray toJsonArray(Iterable<?> iterable) throws JSONException {
        if (iterable == null) {
            return null;
        }
        JSONArray jSONArray = new JSONArray();
        for (Object next : iterable) {
            if (next instanceof Map) {
                next = toJsonObject(cast((Map) next));
            } else if (next instanceof Iterable) {
                next = toJsonArray((Iterable) next);
            } else if (next == null) {
                next = JSONObject.NULL;
            }
            jSONArray.put(next);
        }
        return jSONArray;
    }

    /**
     * Keys follow the JSONObject's iteration, but the result is a HashMap, so source order is
     * lost. Example: {"a":null,"b":[1,{"c":2}]} gives a→null and b→[1, {c=2}], with the key a
     * still present.
     */
    public static <T> Map<String, T> toMap(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        HashMap hashMap = new HashMap();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            Object opt = jSONObject.opt(next);
            if (opt == null || opt == JSONObject.NULL) {
                opt = null;
            } else if (opt instanceof JSONObject) {
                opt = toMap((JSONObject) opt);
            } else if (opt instanceof JSONArray) {
                opt = toList((JSONArray) opt);
            } else if (JSONObject.NULL.equals(opt)) {
                opt = null;
            }
            hashMap.put(next, cast(opt));
        }
        return hashMap;
    }

    private static <T> List<T> toList(JSONArray jSONArray) {
        if (jSONArray == null) {
            return null;
        }
        // Indexes are preserved one to one, with JSON nulls kept as null elements rather than
        // dropped.
        ArrayList arrayList = new ArrayList(jSONArray.length());
        for (int i = 0; i < jSONArray.length(); i++) {
            Object opt = jSONArray.opt(i);
            if (opt == null || opt == JSONObject.NULL) {
                opt = null;
            } else if (opt instanceof JSONObject) {
                opt = toMap((JSONObject) opt);
            } else if (opt instanceof JSONArray) {
                opt = toList((JSONArray) opt);
            } else if (JSONObject.NULL.equals(opt)) {
                opt = null;
            }
            arrayList.add(opt);
        }
        return cast(arrayList);
    }

    /**
     * Editable values are stored as their current text; other non-null values go to put unchanged,
     * and a JSONException from put propagates to toJsonString, which logs it and returns null.
     */
    private static JSONObject toJsonObject(Map<String, ?> map) throws JSONException {
        if (map == null) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        for (Map.Entry next : map.entrySet()) {
            String str = (String) next.getKey();
            Object value = next.getValue();
            if (value instanceof Map) {
                value = toJsonObject(cast((Map) value));
            } else if (value instanceof Iterable) {
                value = toJsonArray((Iterable) value);
            } else if (value instanceof Editable) {
                value = value.toString();
            } else if (value == null) {
                value = JSONObject.NULL;
            }
            jSONObject.put(str, value);
        }
        return jSONObject;
    }

    /**
     * Returns null for null input or when conversion throws JSONException, which is reported to
     * the debug log (DebugLog).
     */
    public static String toJsonString(Map<String, ?> map) {
        if (map == null) {
            return null;
        }
        try {
            return toJsonObject(map).toString();
        } catch (JSONException unused) {
            DebugLog.log();
            return null;
        }
    }

    /**
     * Unchecked: a wrong T is not caught here but surfaces as ClassCastException where the caller
     * uses the value.
     */
    public static <T> T cast(Object obj) {
        return (T) obj;
    }
}
