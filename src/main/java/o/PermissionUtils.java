/*
 * Helpers for runtime permissions. isGranted checks and logs the status of one permission,
 * openSettings shows this app's detail page in system settings, and requestPushPermission either
 * raises the notification prompt or falls back to that page.
 */
package o;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {

    public static boolean isGranted(Activity activity, String permission) {
        // Logs the name and result, for example "permission status {android.permission.CAMERA :
        // true}".
        boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        AppLogger.log("PermissionUtils", String.format("permission status {%s : %s}", permission, Boolean.valueOf(granted)));
        return granted;
    }

    /** Opens the app's page in the system settings. */
    public static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI naming this app tells the settings screen which app's details to show.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** Asks for the notification permission (Android 13 on); before it, opens the app's settings. */
    public static void requestPushPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            // The outcome arrives in the activity's permission result callback, tagged with
            // PUSH_PERMISSION_REQUEST.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, PUSH_PERMISSION_REQUEST);
        } else {
            openSettings(activity);
        }
    }

    public static final int PUSH_PERMISSION_REQUEST = 1001;
}
