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
    private static volatile com.instabug.library.OnSdkInvokedCallback onSdkInvokedCallback;

    private InstabugCore() {
    }

    /** The email the user last typed in one of the SDK's forms; null before any. */
    public static String getEnteredEmail() {
        return SettingsManager.getInstance().getString("ib_entered_email");
    }

    public static void setEnteredEmail(String email) {
        SettingsManager.getInstance().putString("ib_entered_email", email);
    }

    public static String getEnteredUsername() {
        return SettingsManager.getInstance().getString("ib_entered_username");
    }

    public static void setEnteredUsername(String username) {
        SettingsManager.getInstance().putString("ib_entered_username", username);
    }

    /** The device's push token as the app handed it to the SDK; null before it did. */
    public static String getPushNotificationToken() {
        return SettingsManager.getInstance().getString("ib_push_notification_token");
    }

    /** Whether one of the app's activities is started. */
    public static boolean isAppOnForeground() {
        return com.instabug.library.tracking.InstabugInternalTrackingDelegate.getInstance().isAppOnForeground();
    }

    /** Whether the SDK can't show a screen now: no activity is in front, or one of the SDK's own is. */
    public static boolean isForegroundBusy() {
        android.app.Activity activity = com.instabug.library.tracking.InstabugInternalTrackingDelegate.getInstance().getCurrentActivity();
        return activity == null || activity instanceof com.instabug.library._InstabugActivity;
    }

    public static boolean isForegroundNotBusy() {
        return !isForegroundBusy();
    }

    /** The started product of the class; null before the SDK starts it. */
    public static com.instabug.library.core.plugin.Plugin getXPlugin(Class<? extends com.instabug.library.core.plugin.Plugin> pluginClass) {
        return com.instabug.library.core.plugin.PluginsManager.getXPlugin(pluginClass);
    }

    public static com.instabug.library.OnSdkInvokedCallback getOnSdkInvokedCallback() {
        return onSdkInvokedCallback;
    }

    public static void setOnSdkInvokedCallback(com.instabug.library.OnSdkInvokedCallback callback) {
        onSdkInvokedCallback = callback;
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

    /** The state of the SDK feature of the key: on unless it was turned off. */
    public static com.instabug.library.Feature.State getFeatureState(String featureKey) {
        return SettingsManager.getInstance().isFeatureEnabled(featureKey, true)
                ? com.instabug.library.Feature.State.ENABLED : com.instabug.library.Feature.State.DISABLED;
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
