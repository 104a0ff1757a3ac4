package com.instabug.library.networkDiagnostics.manager;

import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsCallback;

/** Counts the SDK's own requests a day and tells the app of a day where too many failed. */
public interface NetworkDiagnosticsManager {
    void onSessionStarted();

    void onRequestFailed();

    void onRequestSucceeded();

    void reportToCallback(NetworkDiagnosticsCallback callback);

    void clearCache();
}
