/*
 * Holds feature flags in one static map keyed by flag name. In automator or perf builds, the
 * static initializer schedules load, which reads the device id and hands it to fetch. fetch makes
 * an asynchronous Retrofit call and copies each top-level key of the JSON body into the map. The
 * typed getters read the map back through the string form of each stored value. Every getter
 * except getObject returns null for a missing key.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;

import com.app.dream11.dream11.DreamApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Set;

import shared.BuildFlags;

/**
 * Fetches feature flags for the device and keeps them in memory.
 */
public final class FeatureFlags {

    public static final FeatureFlags instance = new FeatureFlags();

    static {
        if (BuildFlags.isAutomatorBuild || BuildFlags.isPerfBuild) {
            // A 10 ms delay on the current thread's Handler means load runs after class
            // initialization has finished, so flags and logger are already assigned when the
            // callback puts values.
            new Handler().postDelayed(() -> load(), 10);
        }
    }

    /**
     * True only for the same build types that trigger the automatic load above.
     */
    public static final boolean isEnabled = BuildFlags.isAutomatorBuild || BuildFlags.isPerfBuild;

    private static AppLogger logger = new AppLogger(instance);
    /**
     * After a fetch, the values are the JsonElement values from the response body; getters go
     * through String.valueOf, so a JSON string is read in its quoted form.
     */
    private static HashMap<String, Object> flags = new HashMap<>();

    private FeatureFlags() {

    }

    public static AppLogger getLogger() {
        return logger;
    }

    private static final void load() {
        final String deviceId = DeviceInfo.getInstance(DreamApplication.getInstance().getApplicationContext()).getDeviceId();

        Intrinsics.checkNotNullExpressionValue(deviceId, "getInstance(DreamApplica…licationContext).deviceId");
        fetch(deviceId);
    }

    /**
     * Returns at once, and flags appear only when the callback runs; entries from earlier fetches
     * are overwritten key by key, not cleared, so keys missing from a new response keep their old
     * values.
     */
    public static void fetch(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        new MobitoApiHolder().mobitoFeatureFlag(deviceId)
                .enqueue((Callback<JsonObject>) new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // A response that is not successful is dropped with no log and no change to the
                // map.
                if (response.isSuccessful()) {
                    try {
                        JsonObject stops = response.body();
                        Set<String> set;
                        if (stops != null) {
                            set = stops.keySet();
                        } else {
                            set = null;
                        }
                        if (set != null) {
                            for (String s : set) {
                                FeatureFlags feature = instance;
                                Intrinsics.checkNotNullExpressionValue(s, "key");
                                feature.put(s, stops.get(s));
                            }
                        }
                    } catch (Exception e) {
                        FeatureFlags feature = instance;
                        feature.getLogger();
                        AppLogger.log("Something went wrong in response");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                FeatureFlags feature = instance;
                feature.getLogger();
                AppLogger.log(new StringBuilder().append("Unable to get feature flag from mobito ").append(t).toString());
            }
        });
    }

    public static void clear() {
        flags.clear();
    }

    /**
     * A null value reads as absent in every getter, since each one first checks for a non-null
     * entry.
     */
    public static void put(String key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        flags.put(key, value);
    }

    /** Whether the flag of the key is on; a flag the automation server didn't send is off. */
    public boolean isEnabled(String key) {
        return Boolean.TRUE.equals(getBoolean(key));
    }

    /**
     * Compares the value's string form with "true": a JSON boolean true gives true, but the JSON
     * string "true" prints with its quotes and gives false.
     */
    public static Boolean getBoolean(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (flags.get(key) != null) {
            return Intrinsics.areEqual(String.valueOf(flags.get(key)), "true");
        }
        return null;
    }

    public static String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (flags.get(key) != null) {
            Object value = flags.get(key);
            // String primitives are unwrapped so they come back without JSON quotes; a number 5
            // comes back as "5" and an object as its JSON text.
            if (value instanceof JsonPrimitive && ((JsonPrimitive) value).isString()) {
                return ((JsonPrimitive) value).getAsString();
            }
            return String.valueOf(value);
        }
        return null;
    }

    /**
     * Throws NumberFormatException when the string form is not numeric, for example a quoted JSON
     * string.
     */
    public static Double getDouble(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (flags.get(key) != null) {
            return Double.parseDouble(String.valueOf(flags.get(key)));
        }
        return null;
    }

    public static Long getLong(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (flags.get(key) != null) {
            return Long.parseLong(String.valueOf(flags.get(key)));
        }
        return null;
    }

    /**
     * A missing key is parsed from the text "null", which Gson turns into null; any parse
     * exception is swallowed, so the result is also null.
     */
    public static <T> Object getObject(String key, Class<T> classOfT) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(classOfT, "classOfT");
        Object result = null;
        try {
            result = new Gson().fromJson(String.valueOf(flags.get(key)), classOfT);
        } catch (Exception ex) {}
        return result;
    }

}
