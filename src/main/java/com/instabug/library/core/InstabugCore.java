package com.instabug.library.core;

import android.content.Context;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.model.common.Session;
import com.instabug.library.sessionV3.manager.V3SessionManager;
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

    /** The running v3 session; null while none runs. */
    public static Session getRunningSession() {
        return V3SessionManager.INSTANCE.getSession();
    }

    /**
     * Whether the SDK was on when the app last ran: the state saved on the last start (the
     * settings' saved token means it was started).
     */
    public static boolean isLastSDKStateEnabled(Context context) {
        return SettingsManager.getInstance().getSavedAppToken() != null;
    }

    /** A feature's data of the v3 sessions is ready: the sessions' sync sends those the filter picks. */
    public static void notifyV3SessionDataReadiness(kotlin.jvm.functions.Function1<java.util.List<String>, java.util.List<String>> filter) {
        com.instabug.library.sessionV3.sync.SessionDataReadiness.INSTANCE.setFilter(filter);
    }
}
