package o;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadableMapConverter {
    /**
     * Flattens to strings: every value, nested maps and lists included, is stored as its toString
     * text. A null map gives an empty WritableMap.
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
         * Builds one single-entry map per key and merges each into the result.
         */
        public static WritableMap toWritableMap(Map<String, Object> map) {
            WritableMap createMap = Arguments.createMap();
            for (Map.Entry next : map.entrySet()) {
                createMap.merge(toEntry((String) next.getKey(), next.getValue()));
            }
            return createMap;
        }

        /**
         * Types not matched below, such as Long or Float, produce an empty map, so the key is left
         * out.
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
                createMap.putArray(str, ArrayValues.toWritableArray((ArrayList) obj));
            }
            return createMap;
        }

        public static class ArrayValues {
            /**
             * The type checks are separate ifs. Each element is pushed at most once only because
             * the types exclude one another. Elements of unmatched types are dropped, which shifts
             * later indices.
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
                    if (obj != null && obj.getClass().isArray()) {
                        createArray.pushArray(toWritableArray((ArrayList) obj));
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
     * Float and Double go through their string form to a double. Long values and JSONObject.NULL
     * match no branch, so their keys are left out. A JSONException for one key is printed and only
     * that key is skipped.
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
     * Uses the same type mapping as fromJsonObject, recursing for nested arrays. Unmatched or
     * failing elements are dropped, so later indices shift down.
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
}
