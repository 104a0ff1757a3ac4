package o;

/**
 * A store of settings by key, as the network-consumption telemetry reads and keeps its counters
 * (o.NetworkConsumptionTelemetry); the app's settings (shared.PreferenceStore) are one.
 */
public interface KeyedSettingsStore {
    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    void putLong(String key, long value);
}
