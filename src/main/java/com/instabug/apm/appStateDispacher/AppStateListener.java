package com.instabug.apm.appStateDispacher;

/**
 * Listener that receives app-state changes (foreground/background), as the dispatcher delivers
 * them.
 */
public interface AppStateListener {
    /**
     * Called once per app-state change with the current event and the one before it.
     */
    void onAppStateChanged(AppStateChange change);
}
