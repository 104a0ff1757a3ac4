/*
 * Forwards SMS Retriever results to the Listener given by setListener. setRetrieverType, called
 * before the broadcast arrives, decides whether a success yields the consent intent or the message
 * text. Without a listener, events are dropped.
 */
package com.alralin.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Registered for the SMS Retriever's broadcast: with user consent it hands on the consent intent
 * to show, otherwise the retrieved message; a timeout is reported as failed.
 */
class SmsRetrieverBroadcastReceiver : BroadcastReceiver() {

    enum class SmsRetrieverType { CONSENT, RETRIEVER }

    interface Listener {
        fun onConsentIntent(intent: Intent)

        fun onMessage(message: String)

        /**
         * This receiver never calls it.
         */
        fun isSmsAutoFillSupported(): Boolean

        fun onSmsFailed()
    }

    private var listener: Listener? = null

    private var retrieverType = SmsRetrieverType.RETRIEVER

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setRetrieverType(type: SmsRetrieverType) {
        retrieverType = type
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with another action, with no extras or with no Status are ignored without any
        // callback.
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        // Any non-success status, a timeout included, ends in onSmsFailed, whatever the retriever
        // type.
        if (status.statusCode != CommonStatusCodes.SUCCESS) {
            listener?.onSmsFailed()
        } else if (retrieverType == SmsRetrieverType.CONSENT) {
            (extras.get(SmsRetriever.EXTRA_CONSENT_INTENT) as? Intent)?.let { listener?.onConsentIntent(it) }
        } else {
            // A missing message or consent intent gives no callback at all.
            extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { listener?.onMessage(it) }
        }
    }
}
