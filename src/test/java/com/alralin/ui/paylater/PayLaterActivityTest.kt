/*
 * Drives PayLaterActivity the way PayLaterHelper launches it, against locally served BNPL GraphQL
 * answers. Linking starts the payment and opens the OTP screen. The tests then cover four cases: a
 * successful OTP payment returns RESULT_OK to the caller; the OTP field keeps four digits and
 * enables submit only when full; a code passed to onSmsReceived fills the field and is sent
 * without a tap; and a failed OTP call returns RESULT_CANCELED with an error result.
 */
package com.alralin.ui.paylater

import android.app.Activity
import android.util.Base64
import android.view.View
import com.lib.dreampay.R
import com.alralin.commons.paylater.PayLaterEnum
import o.BnplClient
import o.PayLaterHelper
import o.SmsReceivedListener
import o.VerifyCredentialBinding
import o.idleUntil
import o.serveLocally
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PayLaterActivityTest {
    /**
     * Every request body is recorded in order, so last() is the most recent call.
     */
    private val requests = mutableListOf<String>()

    /** Starts the payment with ref-1 and answers the OTP payment with otpAnswer. */
    private fun serve(otpAnswer: Pair<Int, String>) {
        // Both the client and the BNPL client keep the service they first made.
        serveLocally(BnplClient::class.java to "graphQl\$delegate") { body ->
            requests += body
            // Only bodies naming bnplPayWithOtp get the answer chosen by the test. Any other call
            // gets the started payment, with reference ref-1 and a due date of 05 Jan 2027.
            if (body.contains("bnplPayWithOtp")) otpAnswer
            else 200 to """{"data":{"bnplInitiatePayment":{"__typename":"BnplInitiatePayment","dueDate":"05 Jan 2027","txnRefNo":"ref-1"}}}"""
        }
    }

    /** Opens the flow as the SDK's PayLaterHelper starts it and links: the OTP screen is shown. */
    private fun openOtpScreen(): Pair<PayLaterActivity, VerifyCredentialBinding> {
        val request = Base64.encodeToString(
            """{"merchantKey":"m1","accountKey":"a1","amount":120.0,"customer":{"id":"c1","phone":"9000000000"}}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
        // The helper launches from a real activity, so Robolectric records the start together with
        // its request code.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PayLaterHelper.startPayLaterActivity(caller, 7, request, "sum-1", null, PayLaterEnum.LAZY_PAY)
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        // The activity is built from the recorded intent, so it receives the helper's extras.
        val activity = Robolectric.buildActivity(PayLaterActivity::class.java, started.intent).setup().get()

        activity.findViewById<View>(R.id.link_button)!!.performClick()
        // The flow waits for action_submit to exist, which means the OTP screen has been inflated.
        idleUntil { activity.findViewById<View>(R.id.action_submit) != null }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        return activity to VerifyCredentialBinding.bind(screen.requireView())
    }

    @Test
    fun linkingSendsTheOtpAndTheVerifiedPaymentGoesBackToTheCaller() {
        serve(200 to """{"data":{"bnplPayWithOtp":{"__typename":"BnplPayWithOtp","paymentResult":{"__typename":"PaymentResult","status":1,"statusName":"SUCCESS","orderId":"order-1","amount":120.0,"transactionId":"txn-1","subStatus":null,"subStatusName":null,"paymentMode":"BNPL","currency":"INR"}}}}""")
        val (activity, binding) = openOtpScreen()

        assertEquals("9000000000", binding.title.text.toString())
        // The due date shown comes from the initiate-payment answer.
        assertTrue(binding.dueDateText.text.contains("05 Jan 2027"))
        binding.otpLayout.editText!!.setText("4821")
        binding.submitButton.performClick()
        idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getStringExtra("result")!!.contains("txn-1"))
        // The last request is the OTP payment, and it carries both the typed code and the
        // reference ref-1 from the initiation.
        assertTrue(requests.last().contains("4821"))
        assertTrue(requests.last().contains("ref-1"))
    }

    @Test
    fun verifyNeedsFourDigitsAndAnSmsCodeIsSubmittedAtOnce() {
        // The 500 answer ends the flow once the SMS code is submitted, so the wait at 379 can
        // finish.
        serve(500 to "{}")
        val (activity, binding) = openOtpScreen()
        val input = binding.otpLayout.editText!!

        input.setText("482")
        assertFalse(binding.submitButton.isEnabled)
        // The field keeps only the first four characters: "482177" becomes "4821".
        input.setText("482177")
        assertEquals("4821", input.text.toString())
        assertTrue(binding.submitButton.isEnabled)

        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as SmsReceivedListener
        // The message holds both a four-digit and a six-digit number, and the test expects the
        // four-digit 5930.
        screen.onSmsReceived("LZYPAY", "Use 5930 to pay, ref 123456")
        idleUntil { activity.isFinishing }
        assertEquals("5930", input.text.toString())
        assertTrue(requests.last().contains("5930"))
    }

    @Test
    fun aRefusedOtpEndsTheFlowWithAnErrorForTheCaller() {
        serve(500 to "{}")
        val (activity, binding) = openOtpScreen()

        binding.otpLayout.editText!!.setText("4821")
        binding.submitButton.performClick()
        idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // The result extra carries the error code string the test expects.
        assertTrue(shadowOf(activity).resultIntent.getStringExtra("result")!!.contains("FE002"))
        // The failure ends the flow with no error shown on the OTP field.
        assertEquals(null, binding.otpLayout.error)
    }
}
