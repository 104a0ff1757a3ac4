package o;

import shared.PreferenceStore;

/**
 * The signed-in session the device's settings store keeps, as the home controller's logout ends
 * it.
 */
public final class LoginSession {
    private final PreferenceStore store;

    public LoginSession(PreferenceStore store) {
        this.store = store;
    }

    /** Ends the session: every entry of the settings store is removed. */
    public void end() {
        store.clearData();
    }
}
