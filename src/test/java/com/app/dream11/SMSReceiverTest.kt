/*
 * Checks that SMSReceiver, added as a lifecycle observer of a fragment, turns an incoming SMS
 * broadcast into an OtpEvent on the default EventBus. The test builds a raw SMS-DELIVER PDU by
 * hand, wraps it in an SMS_RECEIVED intent and broadcasts it while the fragment is attached. The
 * fragment collects every OtpEvent it receives. Removing the fragment must leave no SMSReceiver
 * registered with the application.
 */
package com.app.dream11

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import common.OtpEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen that asks for a code has its SMS receiver listen while it shows; the code of an SMS reaches it. */
@RunWith(RobolectricTestRunner::class)
class SMSReceiverTest {
    /**
     * A minimal screen that owns the receiver and listens for the events it posts.
     */
    class CodeScreen : Fragment() {
        val codes = mutableListOf<String>()
        /**
         * Created on first use in onCreate, with the fragment itself passed in.
         */
        private val receiver by lazy { SMSReceiver(this) }

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // From here on, the receiver follows this fragment's lifecycle.
            lifecycle.addObserver(receiver)
            EventBus.getDefault().register(this)
        }

        override fun onDestroy() {
            // Unregistered before super.onDestroy, so no event reaches a destroyed fragment.
            EventBus.getDefault().unregister(this)
            super.onDestroy()
        }

        @Subscribe
        fun onEvent(event: OtpEvent) {
            codes.add(event.otp)
        }
    }

    /** A GSM SMS-DELIVER PDU from a sender with a 7-bit text body. */
    private fun deliverPdu(sender: String, body: String): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        out.write(0); out.write(0x04); out.write(sender.length); out.write(0x81)
        // Digits go in pairs with each pair swapped, padded with F when the count is odd.
        // '9876543210' is written as 0x89, 0x67, 0x45, 0x23, 0x01.
        sender.padEnd(sender.length + sender.length % 2, 'F').chunked(2).forEach {
            out.write(Integer.parseInt("${it[1]}${it[0]}", 16))
        }
        out.write(0); out.write(0)
        listOf(0x52, 0x10, 0x21, 0x01, 0, 0, 0).forEach(out::write)
        // The length field counts characters, not bytes.
        out.write(body.length)
        // Packs each character's seven bits end to end. 'Y' then 'o' gives 0x59 | 0x6F shl 7 =
        // 0x37D9, so 0xD9 is written and six bits of 'o' wait for the next character.
        var bits = 0L
        var count = 0
        body.forEach { c ->
            bits = bits or (c.code.toLong() shl count)
            count += 7
            while (count >= 8) { out.write((bits and 0xFF).toInt()); bits = bits shr 8; count -= 8 }
        }
        // Flushes any leftover bits as a final partial byte.
        if (count > 0) out.write((bits and 0xFF).toInt())
        return out.toByteArray()
    }

    /**
     * One PDU goes in each intent, marked with the 3gpp format.
     */
    private fun sms(body: String) = Intent("android.provider.Telephony.SMS_RECEIVED")
        .putExtra("pdus", arrayOf<Any>(deliverPdu("9876543210", body)))
        .putExtra("format", "3gpp")

    @Test
    fun theCodeOfAnSmsReachesTheScreenWhileItShows() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = CodeScreen()
        // commitNow adds the screen at once, so its lifecycle has caught up with the activity's
        // before the broadcasts.
        activity.supportFragmentManager.beginTransaction().add(screen, "code").commitNow()

        // Only receivers holding the BROADCAST_SMS permission can get these broadcasts.
        activity.sendBroadcast(sms("Your code is 482913"), "android.permission.BROADCAST_SMS")
        activity.sendBroadcast(sms("No code here 12345"), "android.permission.BROADCAST_SMS")
        // Delivers the queued broadcasts and anything they post to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the six-digit code arrives; the five-digit number in the second message yields
        // nothing.
        assertEquals(listOf("482913"), screen.codes)

        // Once the screen pauses its receiver stops listening.
        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
        assertTrue(shadowOf(activity.application).registeredReceivers.none { it.broadcastReceiver is SMSReceiver })
    }
}
