// Stand-in for Firebase Remote Config (not served by Maven Central): only the calls the app makes.
// No server is reached here: fetch brings nothing, so a key reads as the value an earlier start
// fetched and activated (the real SDK keeps those on the device; here a run gives them through
// setActivatedValues), else as its default (set by setDefaultsAsync), else as its static value.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> activated = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getValue(key).asString());
    }

    public double getDouble(String key) {
        Object value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    public long getLong(String key) {
        Object value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        if (activated.containsKey(key)) {
            return new FirebaseRemoteConfigValue(String.valueOf(activated.get(key)), VALUE_SOURCE_REMOTE);
        }
        Object value = defaults.get(key);
        return value == null
                ? new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)
                : new FirebaseRemoteConfigValue(String.valueOf(value), VALUE_SOURCE_DEFAULT);
    }

    /** The keys of the values held (activated and defaults) that start with prefix, sorted. */
    public Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>(activated.keySet());
        keys.addAll(defaults.keySet());
        keys.removeIf(key -> !key.startsWith(prefix));
        return keys;
    }

    public void fetchAndActivate() {
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        defaults.putAll(defaultsMap);
        return Tasks.forResult(null);
    }

    /** The values an earlier start fetched and activated (no server here: a run gives them). */
    public void setActivatedValues(Map<String, Object> values) {
        activated.clear();
        activated.putAll(values);
    }

    /** Nothing is fetched: the task completes at once with no new values. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** No fetched values to activate. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
