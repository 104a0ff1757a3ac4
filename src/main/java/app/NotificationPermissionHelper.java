/*
 * Drives the POST_NOTIFICATIONS runtime permission for a CleverTap in-app activity. If the
 * permission is already granted, it reports acceptance to the callback and dismisses the in-app
 * activity. If it is denied, it either asks the system for it or, when a rationale applies, shows
 * a dialog that leads to the app's notification settings. setShowRationale stores the caller's
 * rationale choice before checking. The settingsOpened flag records whether the user chose the
 * settings route in that dialog.
 */
package app;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.InAppNotificationActivity;
import kotlin.Unit;
import com.clevertap.android.sdk.CTPreferenceCache;
import com.clevertap.android.sdk.CTXtensions;
import com.clevertap.android.sdk.Utils;
import com.clevertap.android.sdk.inapp.AlertDialogPromptForSettings;

public class NotificationPermissionHelper {

    private final Activity activity;
    private final CleverTapInstanceConfig config;
    /**
     * Stays false until setShowRationale stores a value; checkPermission reads it only through
     * shouldShowRationale.
     */
    private boolean showRationale;
    /**
     * Set to true only by the dialog's settings action; nothing here sets it back to false.
     */
    private boolean settingsOpened;

    public NotificationPermissionHelper(Activity activity, CleverTapInstanceConfig config) {
        this.activity = activity;
        this.config = config;
        this.settingsOpened = false;
    }

    public boolean isSettingsOpened() {
        return settingsOpened;
    }

    public void setShowRationale(boolean showRationale, InAppNotificationActivity.PushPermissionResultCallback callback) {
        // On lower targets nothing happens at all: the flag is not stored and the callback is
        // never called.
        if (CTXtensions.isPackageAndOsTargetsAbove(activity, 32)) {
            this.showRationale = showRationale;
            checkPermission(callback);
        }
    }

    public void checkPermission(InAppNotificationActivity.PushPermissionResultCallback callback) {

        if (androidx.core.content.ContextCompat.checkSelfPermission(activity,
                Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {

            // The returned instance is not used; the call comes before the static firstTimeRequest
            // flag is read.
            CTPreferenceCache.getInstance(activity, config);
            boolean popupOpened = CTPreferenceCache.firstTimeRequest;

            Activity currentActivity = ActivityTracker.getCurrentActivity();
            // With no current activity, it only logs and returns, so the callback gets no result
            // and no permission request is made.
            if(currentActivity == null) {
                ActivityWarnings.logNoActivity();
                return;
            }

            boolean showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                    currentActivity, Manifest.permission.POST_NOTIFICATIONS);

            // All three must hold to choose the settings dialog. For example, firstTimeRequest
            // false, system rationale true and caller flag true opens the dialog. If the caller
            // flag is false, it falls through to the system request instead.
            if (!popupOpened && showRationale && shouldShowRationale()) {
                openSettings();
                return;
            }

            // The system prompt uses request code 102, and its outcome is delivered to the
            // activity's permission-result callback, not to the callback passed here.
            androidx.core.app.ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, 102);

        } else {
            // When permission is already granted, the callback fires at once and an
            // InAppNotificationActivity host is closed.
            callback.onPushPermissionAccept();
            if (activity instanceof InAppNotificationActivity) {
                ((InAppNotificationActivity) activity).didDismiss((Bundle) null);
            }
        }
    }

    private boolean shouldShowRationale() {
        return this.showRationale;
    }

    /**
     * The positive action opens the system notification settings and records settingsOpened. The
     * negative action only dismisses an InAppNotificationActivity host. Both lambdas return
     * Unit.INSTANCE to satisfy Kotlin function types.
     */
    public void openSettings() {
        AlertDialogPromptForSettings.show(
                activity,
                () -> {
                    Utils.navigateToAndroidSettingsForNotifications(activity);
                    settingsOpened = true;
                    return Unit.INSTANCE;
                },
                () -> {
                    if (activity instanceof InAppNotificationActivity) {
                        ((InAppNotificationActivity) activity).didDismiss((Bundle) null);
                    }
                    return Unit.INSTANCE;
                }
        );
    }
}
