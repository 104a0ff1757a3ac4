/*
 * Converts between Gson JSON arrays and Kotlin/Java collections. Each typed list reader walks the
 * array, converts each element with the matching JsonElementExtensionsKt toXOrNull helper and
 * appends only the non-null results. Elements that fail to convert are dropped without error, so
 * the output can be shorter than the array. Readers append to a caller-supplied destination and
 * return that same list. toJsonArray goes the other way, and parseAsJsonArray and
 * toJsonObjectMapList handle raw strings and lists of objects.
 */
package com.sendbird.android.internal.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class JsonArrayExtensionsKt {
    /**
     * Numbers and booleans turn into their text, for example [1, "a", null, {}] adds "1" and "a";
     * the null and the object fail toStringOrNull and are skipped.
     */
    public static final List<String> toStringList(JsonArray jsonArray, List<String> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            String stringOrNull = JsonElementExtensionsKt.toStringOrNull(next);
            if (stringOrNull != null) {
                list.add(stringOrNull);
            }
        }
        return list;
    }

    /**
     * True for any array with at least one element, including one that holds only JSON nulls.
     */
    public static final boolean isNotEmpty(JsonArray jsonArray) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        return !jsonArray.isEmpty();
    }

    /**
     * Existing contents of the destination are kept; converted characters are appended after them.
     */
    public static final List<Character> toCharList(JsonArray jsonArray, List<Character> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            Character character = JsonElementExtensionsKt.toCharOrNull(next);
            if (character != null) {
                list.add(character);
            }
        }
        return list;
    }

    /**
     * Uses Gson's getAsBoolean, so a non-boolean primitive such as "yes" or 1 is parsed as a
     * string and becomes false instead of being skipped.
     */
    public static final List<Boolean> toBooleanList(JsonArray jsonArray, List<Boolean> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            Boolean boolValue = JsonElementExtensionsKt.toBooleanOrNull(next);
            if (boolValue != null) {
                list.add(boolValue);
            }
        }
        return list;
    }

    /**
     * Elements of any other type, such as null, a Map or a custom object, are silently left out.
     * For example, listOf('x', 2, null, true) becomes ["x", 2, true].
     */
    public static final JsonArray toJsonArray(Collection<?> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        JsonArray jsonArray = new JsonArray();
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next instanceof Character) {
                jsonArray.add((Character) next);
            } else if (next instanceof String) {
                jsonArray.add((String) next);
            } else if (next instanceof Number) {
                jsonArray.add((Number) next);
            } else if (next instanceof Boolean) {
                jsonArray.add((Boolean) next);
            } else if (next instanceof JsonElement) {
                jsonArray.add((JsonElement) next);
            }
        }
        return jsonArray;
    }

    /**
     * Keeps only elements that are JSON objects; primitives, arrays and nulls fail the cast and
     * are skipped.
     */
    public static final List<JsonObject> toJsonObjectList(JsonArray jsonArray, List<JsonObject> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            JsonObject jsonObjectOrNull = JsonElementExtensionsKt.toJsonObjectOrNull(next);
            if (jsonObjectOrNull != null) {
                list.add(jsonObjectOrNull);
            }
        }
        return list;
    }

    /**
     * Integer-valued strings such as "42" also convert because Gson parses string primitives; a
     * string like "abc" is skipped.
     */
    public static final List<Long> toLongList(JsonArray jsonArray, List<Long> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            Long longValue = JsonElementExtensionsKt.toLongOrNull(next);
            if (longValue != null) {
                list.add(longValue);
            }
        }
        return list;
    }

    /**
     * A fractional number such as 1.5 is narrowed to 1 by Gson rather than rejected, while a
     * string like "1.5" fails to parse and is skipped.
     */
    public static final List<Integer> toIntList(JsonArray jsonArray, List<Integer> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            Integer intValue = JsonElementExtensionsKt.toIntOrNull(next);
            if (intValue != null) {
                list.add(intValue);
            }
        }
        return list;
    }

    /**
     * Returns null both for malformed JSON and for valid JSON that is not an array; for example,
     * "{}" parses as an object, and getAsJsonArray then throws.
     */
    public static final JsonArray parseAsJsonArray(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            return JsonParser.parseString(str).getAsJsonArray();
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Returns a new list with one string map per object element of the array. Elements that are
     * not objects are dropped first, so [{"a":1,"b":{"c":2}}, 3] yields one map with a="1" and
     * b={"c":2} as text.
     */
    public static final List<Map<String, String>> toJsonObjectMapList(JsonArray jsonArray) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Iterable iterable = (Iterable) jsonArray;
        ArrayList objects = new ArrayList();
        for (Object obj : iterable) {
            if (obj instanceof JsonObject) {
                objects.add(obj);
            }
        }
        Iterable<JsonObject> jsonObjects = (List) objects;
        // The filtered input is a List, so its exact size is used; the default of 10 applies only
        // to non-collection iterables.
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(jsonObjects, 10));
        for (JsonObject jsonObject : jsonObjects) {
            Map<String, JsonElement> jsonElementMap = JsonObjectExtensionsKt.toJsonElementMap(jsonObject);
            // Sized from the source map so filling it does not trigger a rehash; entries keep the
            // iteration order of toJsonElementMap.
            LinkedHashMap stringMap = new LinkedHashMap(MapsKt.mapCapacity(jsonElementMap.size()));
            Iterator<Map.Entry<String, JsonElement>> it = jsonElementMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Primitives keep their plain value, anything else is stored as its JSON text.
                stringMap.put(entry.getKey(), ((JsonElement) entry.getValue()).isJsonPrimitive() ? ((JsonElement) entry.getValue()).getAsString() : ((JsonElement) entry.getValue()).toString());
            }
            result.add(stringMap);
        }
        return result;
    }
}
