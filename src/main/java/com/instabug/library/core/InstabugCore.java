package com.instabug.library.core;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.settings.SettingsManager;

/**
 * The SDK core's services as the features call them.
 */
public final class InstabugCore {
    private InstabugCore() {
    }

    /**
     * Reports one of the SDK's own errors as a non-fatal.
     */
    public static void reportError(Throwable throwable, String message) {
        IBGDiagnostics.reportNonFatal(throwable, message);
    }

    /** Whether the SDK feature of the key is on (as last set); off when it never was. */
    public static boolean isFeatureEnabled(String featureKey) {
        return SettingsManager.getInstance().isFeatureEnabled(featureKey, false);
    }

    /** Whether the server makes the feature of the key available to this app; not while it never said so. */
    public static boolean isFeatureAvailable(String featureKey) {
        return SettingsManager.getInstance().isFeatureEnabled(featureKey + "_AVAILABLE", false);
    }
}
