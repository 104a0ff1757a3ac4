package com.alralin.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import o.SmsReceivedListener

/**
 * Registered for Telephony's SMS_RECEIVED broadcast while an OTP screen is open; passes each
 * message's sender and body to the screen.
 */
class TelephonySmsBroadcastReceiver(private val listener: SmsReceivedListener) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) {
            return
        }
        Telephony.Sms.Intents.getMessagesFromIntent(intent)?.groupBy { it?.originatingAddress }?.forEach { (sender, parts) ->
            listener.onSmsReceived(sender, parts.joinToString(separator = "") { it?.messageBody.orEmpty() })
        }
    }
}
