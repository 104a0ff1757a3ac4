/*
 * Feature flags exposed to React Native, each merged from remote feature config, experiments and
 * saved overrides. getFlags walks the JSON flag config and records which flag key each experiment
 * variable maps to. For each flag it takes a default from the cache or from remote state and lets
 * a value saved in shared preferences win. It returns one map per flag and caches the chosen
 * value. getFlagValue and getExperimentValue answer from that cache and the saved values only when
 * the debug gate is on. setFlag writes both the cache and the saved value.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    private static HashMap<String, Boolean> flagCache = new HashMap<>();
    private static HashMap<String, String> experimentFlagKeys = new HashMap<>();
    /**
     * Starts empty, and with no entries getFlags returns an empty array.
     */
    private static JSONArray flagsConfig = new JSONArray();

    private FeatureFlags() {
    }

    public final WritableNativeArray getFlags(ReactApplicationContext context) throws JSONException {
        Intrinsics.checkNotNullParameter(context, "context");
        WritableNativeArray flagsArray = new WritableNativeArray();
        int length = flagsConfig.length();
        for (int i = 0; i < length; i++) {
            JSONObject obj = flagsConfig.getJSONObject(i);
            Intrinsics.checkNotNullExpressionValue(obj, "obj");
            // A mask of 2 makes the fallback null, so an absent key yields null and is turned into
            // an empty key here.
            String featureFlagKey = optString$default(obj, "featureFlagKey", null, 2);
            if (featureFlagKey == null) {
                featureFlagKey = "";
            }
            String expId = optString$default(obj, "experimentIdentifier", null, 2);
            String expVar = optString$default(obj, "experimentVariable", null, 2);
            if (expId != null) {
                // The map key joins identifier and variable with an underscore, and Java string
                // concatenation writes a missing variable as "null"; for example, "promo" with no
                // variable gives "promo_null".
                experimentFlagKeys.put(expId + "_" + expVar, featureFlagKey);
            }
            Boolean cached = flagCache.get(featureFlagKey);
            boolean initialValue = false;
            // A value cached by an earlier call or by setFlag is used before recomputing from
            // remote config.
            boolean defaultValue = cached != null ? cached.booleanValue() : computeInitialValue(featureFlagKey, expId, expVar);
            // A value already saved in preferences wins over the computed default.
            boolean storedValue = loadFlag(featureFlagKey, defaultValue);
            WritableNativeMap writableNativeMap = new WritableNativeMap();
            writableNativeMap.putString("experimentIdentifier", expId);
            writableNativeMap.putString("experimentVariable", expVar);
            writableNativeMap.putString("featureFlagKey", featureFlagKey);
            writableNativeMap.putString("featureFlagDescription", optString$default(obj, "featureFlagDescription", null, 2));
            // initialValue ends up equal to storedValue.
            if (storedValue) {
                initialValue = true;
            }
            writableNativeMap.putBoolean("initialValue", initialValue);
            flagsArray.pushMap(writableNativeMap);
            // Caching the stored value lets getFlagValue answer for this key later.
            flagCache.put(featureFlagKey, storedValue);
        }
        return flagsArray;
    }

    /**
     * A flag is on only when the feature is enabled in remote config and, if it is tied to an
     * experiment, that experiment reports it enabled for the variable. The variable defaults to
     * "value" when absent.
     */
    public static boolean computeInitialValue(String featureFlagKey, String experimentIdentifier, String experimentVariable) {
        Intrinsics.checkNotNullParameter(featureFlagKey, "featureFlagKey");
        boolean flagEnabled = ServiceFactory.getInstance().appService.getFeatureConfig().isFeatureEnabled(featureFlagKey);
        return flagEnabled && (experimentIdentifier != null ? ExperimentValues.isEnabled$default(ServiceFactory.getInstance().experimentServices.getExperimentManager().getExperiments(), experimentIdentifier, experimentVariable == null ? "value" : experimentVariable, false, 4, null) : true);
    }

    /**
     * Both the cache and the preference are written, so later reads through getFlagValue and
     * loadFlag agree.
     */
    public static void setFlag(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        flagCache.put(key, Boolean.valueOf(value));
        saveFlag(key, value);
    }

    public static Boolean getExperimentValue(String expId, String expVar) {
        Intrinsics.checkNotNullParameter(expId, "experimentIdentifier");
        Intrinsics.checkNotNullParameter(expVar, "experimentVariable");
        // When the debug gate is off, or for a pair that getFlags has not recorded, the result is
        // null.
        if (isPtFileLogsEnabled()) {
            String key = expId + "_" + expVar;
            if (experimentFlagKeys.containsKey(key)) {
                String featureFlagKey = experimentFlagKeys.get(key);
                return featureFlagKey != null ? getFlagValue(featureFlagKey) : null;
            }
        }
        return null;
    }

    public static Boolean getFlagValue(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (isPtFileLogsEnabled() && flagCache.containsKey(key)) {
            Boolean cached = flagCache.get(key);
            // The saved preference wins over the cached value; for example, a cached true with a
            // saved false gives false.
            return cached != null ? Boolean.valueOf(loadFlag(key, cached.booleanValue())) : null;
        }
        return null;
    }

    public static boolean loadFlag(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return DreamApplication.getInstance().getSharedPreferences("Dream11DashboardFlags", 0).getBoolean(key, defaultValue);
    }

    public static void saveFlag(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // commit writes on the calling thread before returning, and its result is ignored.
        DreamApplication.getInstance().getSharedPreferences("Dream11DashboardFlags", 0).edit().putBoolean(key, value).commit();
    }

    /**
     * Gate for both lookup methods; the check throws if the debug field is null.
     */
    public static boolean isPtFileLogsEnabled() {
        Boolean enabled = DebugConfig.isPtFileLogsEnable;
        Intrinsics.checkNotNullExpressionValue(enabled, "isPtFileLogsEnable");
        return enabled.booleanValue();
    }

    /**
     * Bit 2 of mask replaces the fallback with null, standing in for a default argument.
     */
    public static String optString$default(JSONObject jsonObject, String key, String fallback, int mask) throws JSONException {
        return optString(jsonObject, key, (mask & 2) != 0 ? null : fallback);
    }

    public static String optString(JSONObject jsonObject, String key, String fallback) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // Returns the fallback only when the key is absent; a present key goes through getString,
        // which can throw JSONException.
        return jsonObject.has(key) ? jsonObject.getString(key) : fallback;
    }
}
