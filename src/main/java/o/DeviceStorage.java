/*
 * Wraps the device's preference store and reads every value through one typed switch in get. The
 * three typed getters delegate to get, while the setters, remove and clear write straight through
 * to the store. Instances come only from factory.create, which loads the store for a Context.
 */
package o;

import android.content.Context;

import com.app.dream11.core.device.store.database.ValueType;

import shared.DeviceLoader;
import shared.PreferenceStore;

/** The device's settings store, read by the type a value was stored as. */
public final class DeviceStorage {
    /**
     * The constructor is private, so this single Factory is the only way to obtain a
     * DeviceStorage.
     */
    public static final Factory factory = new Factory();

    private final PreferenceStore store;

    private DeviceStorage(PreferenceStore store) {
        this.store = store;
    }

    /** The stored value, or the default when none is stored under the key. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue, ValueType type) {
        // The ValueType picks the getter, and the default is cast to that type. For example,
        // get("k", 5, INT) returns an Integer. Any type other than BOOLEAN, INT or LONG reads a
        // string.
        switch (type) {
            case BOOLEAN:
                return (T) Boolean.valueOf(store.getBoolean(key, (Boolean) defaultValue));
            case INT:
                return (T) Integer.valueOf(store.getInt(key, (Integer) defaultValue));
            case LONG:
                return (T) Long.valueOf(store.getLong(key, (Long) defaultValue));
            default:
                return (T) store.getString(key, String.valueOf(defaultValue));
        }
    }

    /**
     * The type must be INT. Passing LONG casts the boxed int default to Long, which throws
     * ClassCastException.
     */
    public int getInt(String key, int defaultValue, ValueType type) {
        return get(key, defaultValue, type);
    }

    public String getString(String key, String defaultValue, ValueType type) {
        return get(key, defaultValue, type);
    }

    public boolean getBoolean(String key, boolean defaultValue, ValueType type) {
        return get(key, defaultValue, type);
    }

    public void setInt(String key, int value) {
        store.putInt(key, value);
    }

    public void setString(String key, String value) {
        store.putString(key, value);
    }

    public void setBoolean(String key, boolean value) {
        store.putBoolean(key, value);
    }

    public void remove(String key) {
        store.remove(key);
    }

    public void clear() {
        store.clear();
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Each call loads the preferences for the context and wraps them in a new DeviceStorage.
         */
        public DeviceStorage create(Context context) {
            return new DeviceStorage(DeviceLoader.load(context).getPreferences().get());
        }
    }
}
