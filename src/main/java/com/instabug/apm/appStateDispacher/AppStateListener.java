package com.instabug.apm.appStateDispacher;

/**
 * Told of each app state change that the dispatcher delivers.
 */
public interface AppStateListener {
    void onAppStateChanged(AppStateChange change);
}
