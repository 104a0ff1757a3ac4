package util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.facebook.react.modules.core.PermissionAwareActivity

/** The outcome of a permission request: granted, denied, or denied for good ("don't ask again"). */
interface PermissionCallback {
    fun onGranted()
    fun onDenied()
    fun onBlocked()
}

/** Whether the activity's app holds the permission; false with no activity. */
fun hasPermission(activity: Activity?, permission: String): Boolean =
    activity != null && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Asks for the permission through React's activity, which hands the result back under
 * requestCode. A permission already held is granted at once; with no React activity it is denied.
 */
fun requestPermission(permission: String, callback: PermissionCallback, currentActivity: Activity?, requestCode: Int) {
    if (hasPermission(currentActivity, permission)) return callback.onGranted()
    val activity = currentActivity as? PermissionAwareActivity ?: return callback.onDenied()
    activity.requestPermissions(arrayOf(permission), requestCode) { code, _, results ->
        if (code != requestCode) return@requestPermissions false
        when {
            results.firstOrNull() == PackageManager.PERMISSION_GRANTED -> callback.onGranted()
            activity.shouldShowRequestPermissionRationale(permission) -> callback.onDenied()
            else -> callback.onBlocked()
        }
        true
    }
}
