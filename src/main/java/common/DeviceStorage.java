package common;

import shared.Device;
import shared.PreferenceStore;

/**
 * The device's stores as the API cache reads them (common.ApiCache): the cache times in the
 * app's key-value store, the session in the settings store, and the cached responses in the
 * device's cache store (the one the scripts' API cache module reads).
 */
public final class DeviceStorage {
    private final Device device;

    public DeviceStorage(Device device) {
        this.device = device;
    }

    public Stores getPreferences() {
        return new Stores();
    }

    /** The cached API responses. */
    public PreferenceStore getCacheDatabase() {
        return device.getCache();
    }

    public final class Stores {
        /** The per-API cache times and the category versions. */
        public KeyValueStore getCacheStore() {
            return KeyValueStore.Companion.getInstance(device.getContext());
        }

        /** The settings store the session id is kept in. */
        public PreferenceStore getSessionStore() {
            return device.getStorage();
        }
    }
}
