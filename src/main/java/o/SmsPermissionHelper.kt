package o

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Gets an OTP screen leave to read incoming SMS: when RECEIVE_SMS is granted the listener is told
 * at once, otherwise the fragment asks for it under requestCode.
 */
class SmsPermissionHelper(
    private val activity: Activity,
    private val requestCode: Int,
    private val listener: PermissionCallback
) {
    interface PermissionListener : PermissionCallback

    @Suppress("DEPRECATION")
    fun checkPermission(fragment: Fragment) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECEIVE_SMS) ==
            PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted()
        } else {
            fragment.requestPermissions(arrayOf(Manifest.permission.RECEIVE_SMS), requestCode)
        }
    }
}
