/*
 * Opens the wallet OTP screen from WalletFragmentFactory.newVerifyFragment with a phone number and
 * a validate token, against locally served GraphQL answers. A successful validation passes the
 * linked wallet's details to the host's onWalletLinked. A 500 answer puts ErrorResult.unknown()'s
 * description on the OTP field and tells the host nothing. The last test checks that an SMS
 * receiver is registered only when both READ_SMS and RECEIVE_SMS are granted.
 */
package com.alralin.ui.wallets

import android.Manifest
import android.provider.Telephony
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.alralin.commons.ErrorResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import core.WalletFragmentFactory
import core.WalletLinkListener
import o.VerifyCredentialBinding
import o.WalletRequests
import o.serveLocally
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WalletVerifyInputFragmentTest {
    class HostActivity : AppCompatActivity(), WalletLinkListener {
        val verified = mutableListOf<WalletDetails>()
        override fun onWalletLinked(walletDetails: WalletDetails) { verified += walletDetails }
        override fun onOtpSent(mobileNumber: String, validateToken: String) {}
        override fun onOtpFailed() {}
    }

    /**
     * Holds every request body, so single() can confirm that exactly one call was made.
     */
    private val requests = mutableListOf<String>()

    /** Answers every GraphQL call with code and body, recording the requests. */
    private fun serve(code: Int, body: String) {
        // Both the client and the wallet requests keep the service they first made.
        serveLocally(WalletRequests::class.java to "paymentServiceHolder\$delegate") { requests += it; code to body }
    }

    /** Opens the OTP screen as the wallet's link flow adds it to its host. */
    private fun open(): HostActivity {
        val request = Base64.encodeToString(
            """{"merchantKey":"merchant-1","accountKey":"account-1","customer":{"id":"customer-1","phone":"9000000000"}}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // The phone number becomes the screen's title, and token-1 must be sent together with the
        // OTP.
        val fragment = WalletFragmentFactory.newVerifyFragment(Wallet.PAYTM, request, "sum-1", "9000000000", "token-1")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs whatever the fragment posted while starting before the caller inspects it.
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** Opens the OTP screen, submits otp and runs the main looper until done() or 10 s. */
    private fun submit(otp: String, done: (HostActivity, VerifyCredentialBinding) -> Boolean): Pair<HostActivity, VerifyCredentialBinding> {
        val activity = open()
        // The verify screen is the only fragment in the manager, so single() finds it.
        val binding = VerifyCredentialBinding.bind(activity.supportFragmentManager.fragments.single().requireView())
        binding.otpLayout.editText!!.setText(otp)
        binding.submitButton.performClick()
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        // The loop stops once done() holds or after 10 s of real time. The callers' assertions
        // then report a timeout.
        while (!done(activity, binding) && System.nanoTime() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        return activity to binding
    }

    @Test
    fun submittedOtpIsVerifiedWithTheTokenAndTheLinkedWalletGoesToTheHost() {
        // This answer becomes details that are linked, with a balance of 250.0, for the wallet
        // passed to the factory.
        serve(200, """{"data":{"walletOtpValidate":{"__typename":"WalletOtpValidate","isLinked":true,"balance":250.0,"paymentPartnerMeta":null}}}""")

        val (activity, binding) = submit("123456") { host, _ -> host.verified.isNotEmpty() }

        assertEquals("9000000000", binding.title.text.toString())
        val details = activity.verified.single()
        assertEquals(Wallet.PAYTM, details.wallet)
        assertTrue(details.isLinked)
        // A delta of 0.0 requires the balance to be exactly 250.0.
        assertEquals(250.0, details.balance!!, 0.0)
        assertTrue(requests.single().contains("123456"))
        assertTrue(requests.single().contains("token-1"))
    }

    @Test
    fun aRefusedOtpMarksTheFieldInvalidAndTellsTheHostNothing() {
        serve(500, "{}")

        // The wait ends once the field shows an error.
        val (activity, binding) = submit("654321") { _, b -> b.otpLayout.error != null }

        assertEquals(ErrorResult.unknown().description, binding.otpLayout.error.toString())
        assertTrue(activity.verified.isEmpty())
    }

    /**
     * The screen counts as reading SMS when any receiver registered on the application listens for
     * SMS_RECEIVED_ACTION.
     */
    private fun readsSms() = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
        .any { it.intentFilter.hasAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION) }

    @Test
    fun smsIsReadForTheOtpOnlyOnceBothSmsPermissionsAreGranted() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(Manifest.permission.READ_SMS)
        open()
        // With only READ_SMS granted, no SMS receiver is registered.
        assertFalse(readsSms())

        // Grants add up, so the second screen opens with both permissions. The first screen
        // registered nothing, so a receiver found now comes from the second.
        app.grantPermissions(Manifest.permission.RECEIVE_SMS)
        open()
        assertTrue(readsSms())
    }
}
