package o;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {

    public static boolean isGranted(Activity activity, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED; any other result counts as not granted.
        boolean granted = ContextCompat.checkSelfPermission(activity, permission) == 0;
        AppLogger.log("PermissionUtils", String.format("permission status {%s : %s}", permission, Boolean.valueOf(granted)));
        return granted;
    }
}
