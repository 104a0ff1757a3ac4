/*
 * Converts data between Java maps and lists, org.json trees and the React Native bridge's map and
 * array types, using several independent recursive walks that share no state. toReadableMap and
 * toReadableArray build JavaOnly structures; MapValues and its nested ArrayValues build
 * WritableMaps and WritableArrays from maps, ArrayLists and Java arrays; fromJsonObject and
 * fromJsonArray convert a JSONObject tree, and fromDisplayUnits applies that to each display
 * unit's JSON. fromMap instead flattens every value to a string, and toSerializableMap keeps only
 * Serializable values. Each walk has its own type rules, so one value can come out differently by
 * path.
 */
package o;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadableMapConverter {
    /** A script's map as values an intent can carry (nested maps and arrays as HashMap and ArrayList); a null map or value gives no entry. */
    public static HashMap<String, Serializable> toSerializableMap(ReadableMap map) {
        HashMap<String, Serializable> values = new HashMap<>();
        if (map == null) {
            return values;
        }
        for (Map.Entry<String, Object> entry : map.toHashMap().entrySet()) {
            // Values that are not Serializable are dropped as well as nulls, so the result may
            // hold fewer keys than map.
            if (entry.getValue() instanceof Serializable) {
                values.put(entry.getKey(), (Serializable) entry.getValue());
            }
        }
        return values;
    }

    /** The map as a script reads it, key by key (nested maps and lists too; other values as their text). */
    public static ReadableMap toReadableMap(Map<String, ? extends Object> map) {
        JavaOnlyMap readable = new JavaOnlyMap();
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                readable.putNull(key);
            } else if (value instanceof Boolean) {
                readable.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                // Only Integer keeps its int type; Long, Float and other Numbers go through
                // doubleValue, so a Long of 9007199254740993 is read back as 9007199254740992.
                readable.putInt(key, (Integer) value);
            } else if (value instanceof Number) {
                readable.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Map) {
                readable.putMap(key, toReadableMap((Map<String, ? extends Object>) value));
            } else if (value instanceof List) {
                readable.putArray(key, toReadableArray((List<?>) value));
            } else {
                readable.putString(key, value.toString());
            }
        }
        return readable;
    }

    /**
     * Unlike toReadableMap, every Number, Integer included, is pushed as a double: 3 in a list
     * reads back as 3.0, while 3 under a map key stays an int.
     */
    private static JavaOnlyArray toReadableArray(List<?> list) {
        JavaOnlyArray array = new JavaOnlyArray();
        for (Object item : list) {
            if (item instanceof Map) {
                array.pushMap(toReadableMap((Map<String, ? extends Object>) item));
            } else if (item instanceof List) {
                array.pushArray(toReadableArray((List<?>) item));
            } else if (item instanceof Boolean) {
                array.pushBoolean((Boolean) item);
            } else if (item instanceof Number) {
                array.pushDouble(((Number) item).doubleValue());
            } else if (item == null) {
                array.pushNull();
            } else {
                array.pushString(item.toString());
            }
        }
        return array;
    }

    /**
     * new JSONObject(map) first converts the map, then every value is stored as its toString text,
     * so {n=5} gives n→"5" and a nested map becomes its JSON text. A null map gives an empty
     * result.
     */
    public static WritableMap fromMap(Map<String, ? extends Object> map) {
        JSONObject jSONObject;
        if (map != null) {
            jSONObject = new JSONObject(map);
        } else {
            jSONObject = new JSONObject();
        }
        WritableMap createMap = Arguments.createMap();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String str = null;
            String str2 = null;
            // A failure reading a key or value is not rethrown; str or str2 stays null and that
            // entry is skipped.
            try {
                str = keys.next().toString();
                str2 = jSONObject.get(str).toString();
            } catch (Throwable th) {
                th.getLocalizedMessage();
            }
            if (!(str == null || str2 == null)) {
                createMap.putString(str, str2);
            }
        }
        return createMap;
    }

    public static class MapValues {
        /**
         * Each entry is built as a one-key map by toEntry and merged in, so an entry whose value
         * type toEntry does not handle adds no key.
         */
        public static WritableMap toWritableMap(Map<String, Object> map) {
            WritableMap createMap = Arguments.createMap();
            for (Map.Entry next : map.entrySet()) {
                createMap.merge(toEntry((String) next.getKey(), next.getValue()));
            }
            return createMap;
        }

        /**
         * Double is tested before Integer and Map before the array check; only ArrayList and Java
         * arrays count as arrays. Long, Float, other List types and other objects fall through
         * every branch and give an empty map, e.g. ("n", 5L) yields {}.
         */
        public static WritableMap toEntry(String str, Object obj) {
            WritableMap createMap = Arguments.createMap();
            if (obj == null) {
                createMap.putNull(str);
            } else if (obj instanceof Boolean) {
                createMap.putBoolean(str, ((Boolean) obj).booleanValue());
            } else if (obj instanceof Double) {
                createMap.putDouble(str, ((Double) obj).doubleValue());
            } else if (obj instanceof Integer) {
                createMap.putInt(str, ((Integer) obj).intValue());
            } else if (obj instanceof String) {
                createMap.putString(str, (String) obj);
            } else if (obj instanceof Map) {
                createMap.putMap(str, toWritableMap((Map) obj));
            } else if (obj.getClass() != null && (obj.getClass().isArray() || obj instanceof ArrayList)) {
                // Java arrays, primitive ones included, are copied into an ArrayList by toList, so
                // int[]{1, 2} becomes the Integers 1 and 2.
                createMap.putArray(str, ArrayValues.toWritableArray(obj instanceof ArrayList ? (ArrayList) obj : toList(obj)));
            }
            return createMap;
        }

        public static class ArrayValues {
            /**
             * The tests are separate ifs, but each element matches at most one, so at most one
             * value is pushed per element. Elements of other types, such as Long or Float, push
             * nothing, so later elements shift to lower indexes.
             */
            public static WritableArray toWritableArray(ArrayList<?> arrayList) {
                WritableArray createArray = Arguments.createArray();
                for (int i = 0; i < arrayList.size(); i++) {
                    Object obj = arrayList.get(i);
                    if (obj == null) {
                        createArray.pushNull();
                    }
                    if (obj instanceof Boolean) {
                        createArray.pushBoolean(((Boolean) obj).booleanValue());
                    }
                    if (obj instanceof Double) {
                        createArray.pushDouble(((Double) obj).doubleValue());
                    }
                    if (obj instanceof Integer) {
                        createArray.pushInt(((Integer) obj).intValue());
                    }
                    if (obj instanceof String) {
                        createArray.pushString((String) obj);
                    }
                    if (obj instanceof Map) {
                        createArray.pushMap(MapValues.toWritableMap((Map) obj));
                    }
                    if (obj != null && (obj.getClass().isArray() || obj instanceof ArrayList)) {
                        createArray.pushArray(toWritableArray(obj instanceof ArrayList ? (ArrayList) obj : toList(obj)));
                    }
                }
                return createArray;
            }
        }
    }

    /**
     * A null list gives an empty array. Null units, and units whose getJsonObject() is null, are
     * skipped.
     */
    public static WritableArray fromDisplayUnits(List<CleverTapDisplayUnit> list) {
        WritableArray createArray = Arguments.createArray();
        if (list != null) {
            for (CleverTapDisplayUnit next : list) {
                if (!(next == null || next.getJsonObject() == null)) {
                    createArray.pushMap(fromJsonObject(next.getJsonObject()));
                }
            }
        }
        return createArray;
    }

    /**
     * Long values and JSONObject.NULL match no branch and are left out, so
     * {"a":null,"b":5000000000} gives an empty map; a JSONException on one key is printed and the
     * loop continues with the next.
     */
    public static WritableMap fromJsonObject(JSONObject jSONObject) {
        WritableMap createMap = Arguments.createMap();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            try {
                Object obj = jSONObject.get(next);
                if (obj instanceof String) {
                    createMap.putString(next, (String) obj);
                } else if (obj instanceof Integer) {
                    createMap.putInt(next, ((Integer) obj).intValue());
                } else if (obj instanceof Boolean) {
                    createMap.putBoolean(next, ((Boolean) obj).booleanValue());
                } else if ((obj instanceof Float) || (obj instanceof Double)) {
                    // Going through toString keeps a Float's printed digits: 0.1f becomes 0.1, not
                    // the 0.10000000149011612 that plain widening would give.
                    createMap.putDouble(next, Double.parseDouble(obj.toString()));
                } else if (obj instanceof JSONObject) {
                    createMap.putMap(next, fromJsonObject((JSONObject) obj));
                } else if (obj instanceof JSONArray) {
                    createMap.putArray(next, fromJsonArray((JSONArray) obj));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return createMap;
    }

    /**
     * Same type rules as fromJsonObject; skipped elements such as JSON null shorten the result, so
     * later elements sit at lower indexes.
     */
    private static WritableArray fromJsonArray(JSONArray jSONArray) {
        WritableArray createArray = Arguments.createArray();
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                Object obj = jSONArray.get(i);
                if (obj instanceof String) {
                    createArray.pushString((String) obj);
                } else if (obj instanceof Integer) {
                    createArray.pushInt(((Integer) obj).intValue());
                } else if (obj instanceof Boolean) {
                    createArray.pushBoolean(((Boolean) obj).booleanValue());
                } else if ((obj instanceof Float) || (obj instanceof Double)) {
                    createArray.pushDouble(Double.parseDouble(obj.toString()));
                } else if (obj instanceof JSONObject) {
                    createArray.pushMap(fromJsonObject((JSONObject) obj));
                } else if (obj instanceof JSONArray) {
                    createArray.pushArray(fromJsonArray((JSONArray) obj));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return createArray;
    }

    private static ArrayList<Object> toList(Object array) {
        ArrayList<Object> list = new ArrayList<>();
        // Array.getLength and Array.get accept any array type and box primitive elements; a
        // non-array argument throws IllegalArgumentException.
        for (int i = 0; i < Array.getLength(array); i++) {
            list.add(Array.get(array, i));
        }
        return list;
    }
}
