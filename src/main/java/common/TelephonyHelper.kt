package common

import android.content.BroadcastReceiver
import android.util.Log

/** Telephony work of an SMS receiver: the receiver it serves, and its registration errors logged. */
class TelephonyHelper(val receiver: BroadcastReceiver) {
    companion object {
        private const val TAG = "TelephonyHelper"

        @JvmStatic
        fun logError(message: String, error: Throwable) {
            Log.e(TAG, message, error)
        }
    }
}
