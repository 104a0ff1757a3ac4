package com.instabug.library.util.extenstions;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helpers on org.json types.
 */
public final class JsonExtKt {
    private JsonExtKt() {
    }

    /**
     * The items of the first array followed by those of the second; a null array adds nothing,
     * and the result is null only when both are.
     */
    public static JSONArray plus(JSONArray first, JSONArray second) {
        if (first == null && second == null) {
            return null;
        }
        JSONArray result = new JSONArray();
        for (JSONArray array : new JSONArray[]{first, second}) {
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    result.put(array.opt(i));
                }
            }
        }
        return result;
    }

    /** The array's items as strings, in order, each once. */
    public static Set<String> toMutableStringSet(JSONArray array) {
        Set<String> set = new LinkedHashSet<>();
        for (int i = 0; i < array.length(); i++) {
            set.add(array.optString(i));
        }
        return set;
    }

    /** The object's keys and values, in its order ({@code JSONObject.NULL} as null). */
    public static Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.opt(key);
            map.put(key, value == JSONObject.NULL ? null : value);
        }
        return map;
    }
}
