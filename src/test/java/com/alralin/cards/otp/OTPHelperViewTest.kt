/*
 * Checks how OTPHelperView reports to its OTPHelperEventListener. Clicks on the resend and submit
 * buttons, and a long click on the cancel-auto-submit button, each map to one callback. An
 * auto-submit cancelled after the OTP arrived must never be followed by a submission. The
 * listeners record each callback as a short string, so the order can be compared as a list.
 */
package com.alralin.cards.otp

import android.widget.Button
import com.lib.dreampay.R
import core.OTPHelperEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OTPHelperViewTest {
    @Test
    fun buttonsReportToTheListener() {
        val events = mutableListOf<String>()
        val view = OTPHelperView(RuntimeEnvironment.getApplication())
        view.setOTPHelperEventListener(object : OTPHelperEventListener {
            override fun onEnterManuallyClicked() { events += "manual" }
            override fun onManualInputSelected() { events += "manual-input" }
            override fun onResendClicked() { events += "resend" }
            override fun onOtpSubmitted(otpValue: String, interactionType: String) { events += "submit:$otpValue:$interactionType" }
            override fun onAutoSubmitAborted() { events += "abort" }
            override fun onOtpWaitTimerFinished() { events += "timeout" }
        })

        view.findViewById<Button>(R.id.resend_otp)!!.performClick()
        // Submitting with no OTP entered reports an empty value and the interaction type manual,
        // which gives "submit::manual".
        view.findViewById<Button>(R.id.submit_otp)!!.performClick()
        // performLongClick returns true only when a long-click listener consumed the event.
        assertTrue(view.findViewById<Button>(R.id.btn_cancel_auto_submit)!!.performLongClick())

        assertEquals(listOf("resend", "submit::manual", "abort"), events)
    }

    @Test
    fun aCancelledAutoSubmitStaysCancelledWhenTheOtpCameTwice() {
        val events = mutableListOf<String>()
        val view = OTPHelperView(RuntimeEnvironment.getApplication())
        view.setOTPHelperEventListener(object : OTPHelperEventListener {
            override fun onEnterManuallyClicked() {}
            override fun onManualInputSelected() {}
            override fun onResendClicked() {}
            override fun onOtpSubmitted(otpValue: String, interactionType: String) { events += "submit:$otpValue:$interactionType" }
            override fun onAutoSubmitAborted() { events += "abort" }
            override fun onOtpWaitTimerFinished() {}
        })

        // The OTP is set and state 2 is entered twice, as if the same code arrived twice; the
        // cancel below must stop every pending auto-submit this started.
        view.setOtpValue("123456")
        view.setState(2)
        view.setState(2)
        assertTrue(view.findViewById<Button>(R.id.btn_cancel_auto_submit)!!.performLongClick())
        // Advancing the paused main looper by 10 seconds runs any delayed auto-submit; only
        // "abort" is recorded, so none fired.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)

        assertEquals(listOf("abort"), events)
    }
}
