package o

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Gets an OTP screen leave to read incoming SMS: when RECEIVE_SMS is granted the receiver side is
 * told it is ready, otherwise the permission is asked for under requestCode.
 */
class SmsRetriever(
    private val activity: Activity,
    private val requestCode: Int,
    private val listener: Listener
) {
    interface Listener {
        /** No SMS came in time. */
        fun onSmsRetrieverTimeout()
    }

    fun start(receiverListener: SmsReceiver.Listener) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECEIVE_SMS) ==
            PackageManager.PERMISSION_GRANTED) {
            receiverListener.onSmsReceiverReady()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECEIVE_SMS), requestCode)
        }
    }
}
