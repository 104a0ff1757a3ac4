package com.instabug.library.util.extenstions;

import org.json.JSONArray;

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
}
