package o

/**
 * The SMS_RECEIVED side of an OTP screen: once the screen may read SMS it registers its receiver
 * (com.alralin.sms.TelephonySmsBroadcastReceiver), which passes each message on.
 */
object SmsReceiver {
    interface Listener : SmsReceivedListener {
        /** Reading SMS is allowed: the screen registers its receiver now. */
        fun onSmsReceiverReady()
    }
}
