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
}
