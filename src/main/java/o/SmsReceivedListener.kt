package o

/** Told of each SMS that a receiver reads: its sender and its text. */
interface SmsReceivedListener {
    fun onSmsReceived(sender: String?, message: String?)
}
