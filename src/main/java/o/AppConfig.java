package o;

import shared.PreferenceStore;

/**
 * The app's remote switches as last stored on the device; a switch never stored reads as off.
 */
public final class AppConfig {
    private final PreferenceStore store;

    public AppConfig(PreferenceStore store) {
        this.store = store;
    }

    public boolean getBoolean(String key) {
        return store.getBoolean(key, false);
    }

    /** A number never stored reads as 0. */
    public long getLong(String key) {
        return store.getLong(key, 0L);
    }

    /** A text never stored reads as empty. */
    public String getString(String key) {
        return store.getString(key, "");
    }
}
