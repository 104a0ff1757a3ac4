/*
 * Checks and requests the READ_SMS and RECEIVE_SMS permissions together and reports the outcome
 * through a PermissionCallback. requestSmsPermissions() reports granted at once when both
 * permissions are held; otherwise it makes the activity's permission request, whose answer the
 * caller must pass to onRequestPermissionsResult. The Fragment variant registers a one-shot
 * launcher with the activity's result registry and hands its result map to handlePermissionResult.
 * Every path reports granted only when both permissions are granted.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.Map;

public final class SmsPermissionHelper {
    private final Activity activity;
    /**
     * Used to match results in onRequestPermissionsResult and to form the registry key in the
     * Fragment variant; for example, 7 gives "SmsPermissionHelper_7".
     */
    private final int requestCode;
    private final PermissionCallback permissionCallback;

    public SmsPermissionHelper(Activity activity, int requestCode, PermissionCallback permissionCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permissionCallback, "smsPermissionListener");
        this.activity = activity;
        this.requestCode = requestCode;
        this.permissionCallback = permissionCallback;
    }

    public final void requestSmsPermissions() {
        if (!hasSmsPermissions()) {
            requestPermissions();
        } else {
            this.permissionCallback.onPermissionGranted();
        }
    }

    public final void requestSmsPermissions(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The one-element array lets the callback lambda reach the launcher that register returns,
        // so the launcher can unregister itself after the first result.
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        // Unlike the no-argument variant, this one launches a request without first checking
        // hasSmsPermissions.
        holder[0] = fragment.requireActivity().getActivityResultRegistry().register("SmsPermissionHelper_" + this.requestCode, new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            holder[0].unregister();
            handlePermissionResult(this, result);
        });
        ActivityResultLauncher<String[]> launcher = holder[0];
        if (launcher != null) {
            launcher.launch(new String[]{"android.permission.READ_SMS", "android.permission.RECEIVE_SMS"});
        }
    }

    private static final void handlePermissionResult(SmsPermissionHelper helper, Map map) {
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Object obj = map.get("android.permission.READ_SMS");
        Boolean bool = true;
        // Both keys must map to true; a missing key or a false value counts as denied.
        if (Intrinsics.areEqual(obj, bool) && Intrinsics.areEqual(map.get("android.permission.RECEIVE_SMS"), bool)) {
            helper.permissionCallback.onPermissionGranted();
        } else {
            helper.permissionCallback.onPermissionDenied();
        }
    }

    public final boolean hasSmsPermissions() {
        boolean granted = false;
        try {
            // 0 is PackageManager.PERMISSION_GRANTED, and both permissions must have it. Any
            // exception is printed and treated as not granted.
            if (this.activity.checkCallingOrSelfPermission("android.permission.READ_SMS") == 0 && this.activity.checkCallingOrSelfPermission("android.permission.RECEIVE_SMS") == 0) {
                granted = true;
            }
            return granted;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private final void requestPermissions() {
        try {
            // Runtime permission requests exist from API 23 (M); below that level nothing is
            // requested, and no callback fires from this path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.activity.requestPermissions(new String[]{"android.permission.READ_SMS", "android.permission.RECEIVE_SMS"}, this.requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Results for other request codes are ignored, so the activity can pass all of its
        // permission results here.
        if (requestCode == this.requestCode) {
            int length = permissions.length;
            boolean denied = length == 0;
            for (int index = 0; index < length; index++) {
                // -1 is PackageManager.PERMISSION_DENIED. grantResults must be at least as long as
                // permissions. Empty arrays are a cancellation and are reported as denied.
                if (grantResults[index] == -1) {
                    denied = true;
                }
            }
            if (denied) {
                this.permissionCallback.onPermissionDenied();
            } else {
                this.permissionCallback.onPermissionGranted();
            }
        }
    }

    public interface PermissionCallback {
        void onPermissionDenied();

        void onPermissionGranted();
    }
}
