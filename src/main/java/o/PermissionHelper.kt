/*
 * Checks and requests the two SMS permissions, RECEIVE_SMS and READ_SMS, and reports the outcome
 * to the callback. requestPermission answers at once when both are already granted, and otherwise
 * starts the system request. The hosting activity must pass its result on to
 * onRequestPermissionsResult, which acts only on the request code given at construction.
 */
package o

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Asks for the permissions to receive and read SMS (for the OTP) and reports the answer. */
class PermissionHelper(
    private val activity: Activity,
    private val requestCode: Int,
    private val callback: PermissionCallback
) {
    interface Callback : PermissionCallback

    fun hasPermission(): Boolean = PERMISSIONS.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermission() {
        if (hasPermission()) {
            callback.onPermissionGranted()
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // A result for any other request code is left alone, and neither callback runs.
        if (requestCode != this.requestCode) return
        // An empty grantResults counts as a denial, and so does a single denied entry among the
        // two.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback.onPermissionGranted()
        } else {
            callback.onPermissionDenied()
        }
    }

    private companion object {
        val PERMISSIONS = arrayOf(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS)
    }
}
