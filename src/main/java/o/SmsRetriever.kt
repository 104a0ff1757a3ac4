package o

/**
 * The OTP screen's SMS reading as the wallet's verify screen follows it: leave to read SMS is asked
 * through app.SmsPermissionHelper, and a grant reaches the screen as SmsReceiver.Listener's
 * onSmsReceiverReady.
 */
class SmsRetriever {
    interface Listener {
        /** No SMS came in time. */
        fun onSmsRetrieverTimeout()
    }
}
