package com.instabug.apm.webview.webview_trace.model;

import com.instabug.library.map.Mapper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;


import org.json.JSONException;
import org.json.JSONObject;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Converts combined vitals map (String keys, Double? values) to JSON string given in the following schema:
 * ```
 *  {
 *      "fid_mus": Long?,
 *      "lcp_mus": Long?,
 *      "cls": Double?
 *  }
 * ```
 * Any missing vital in the input map will not be included in the output JSON.
 * Returns null when the map is null or holds no supported vital.
 */
public final class VitalsJsonMapper implements Mapper {
    public static final Companion2 Companion = new Companion2(null);

    public String map(Map vitalsMap) {
        String str = null;
        if (vitalsMap != null) {
            Map<String, Double> map = new LinkedHashMap<>();
            for (Map.Entry<String, Double> entry : (Set<Map.Entry<String, Double>>) vitalsMap.entrySet()) {
                // Drops any key outside the supported set, so unknown vitals never reach the JSON.
                if (ArraysKt.contains(WebViewVitals.getSupportedKeys(), entry.getKey())) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
            // A map whose entries are all unsupported yields null rather than an empty object
            // "{}".
            Map<String, Double> isNotEmpty = map.isEmpty() ? null : map;
            if (isNotEmpty != null) {
                JSONObject json = new JSONObject();
                // Time vitals in microseconds are stored as whole numbers, while cls stays a
                // fraction.
                putLongIfPresent(json, "lcp_mus", isNotEmpty);
                putDoubleIfPresent(json, "cls", isNotEmpty);
                putLongIfPresent(json, "fid_mus", isNotEmpty);
                str = json.toString();
            }
        }
        return str;
    }

    private void putLongIfPresent(JSONObject json, String key, Map vitalsMap) {
        try {
            Double value = (Double) vitalsMap.get(key);
            if (value != null) {
                // Truncates toward zero; for example 1234.9 becomes 1234.
                json.put(key, (long) value.doubleValue());
            }
        } catch (JSONException exception) {
            // JSONObject.put declares JSONException, for instance on a NaN or infinite double; it
            // is rethrown unchecked.
            sneakyThrow(exception);
        }
    }

    private void putDoubleIfPresent(JSONObject json, String key, Map vitalsMap) {
        try {
            Double value = (Double) vitalsMap.get(key);
            if (value != null) {
                json.put(key, (Object) Double.valueOf(value.doubleValue()));
            }
        } catch (JSONException exception) {
            sneakyThrow(exception);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        // The cast is erased at runtime, so the original exception type is what reaches the
        // caller.
        throw (T) throwable;
    }

    @Override
    public Object map(Object vitalsMap) {
        return map((Map) vitalsMap);
    }

    public static final class Companion2 {

        public Companion2(DefaultConstructorMarker marker) {
            this();
        }

        private Companion2() {
        }


        public Mapper create() {
            return new VitalsJsonMapper();
        }
    }

    public static final Mapper create() {
        return Companion.create();
    }
}
