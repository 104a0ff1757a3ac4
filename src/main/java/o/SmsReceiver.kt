package o

import app.SmsPermissionHelper

/**
 * The SMS_RECEIVED side of an OTP screen: once the screen may read SMS it registers its receiver
 * (com.alralin.sms.TelephonySmsBroadcastReceiver), which passes each message on.
 */
object SmsReceiver {
    interface Listener : SmsReceivedListener, SmsPermissionHelper.PermissionCallback {
        /** Reading SMS is allowed: the screen registers its receiver now. */
        fun onSmsReceiverReady()

        /** The permission asked through app.SmsPermissionHelper was granted. */
        override fun onPermissionGranted() = onSmsReceiverReady()

        /** Denied: the code is typed by hand. */
        override fun onPermissionDenied() {}
    }
}
