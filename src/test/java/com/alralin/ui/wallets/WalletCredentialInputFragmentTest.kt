/*
 * Shows WalletCredentialInputFragment for a wallet in a host that records onOtpSent calls, and
 * answers every GraphQL call with a sent OTP and token-1. The screen shows the request's phone
 * number. Tapping link sends exactly one request naming the wallet, emits WalletLinkStart, and
 * hands the phone number and the token to the host.
 */
package com.alralin.ui.wallets

import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.lib.dreampay.databinding.FragmentWalletCredentialInputBinding
import core.WalletFragmentArgs
import core.WalletLinkListener
import o.TransportEvents
import o.WalletRequests
import o.serveLocally
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WalletCredentialInputFragmentTest {
    @get:Rule
    val events = TransportEvents()

    /**
     * Only onOtpSent is recorded, so any other callback leaves sent empty.
     */
    class HostActivity : AppCompatActivity(), WalletLinkListener {
        val sent = mutableListOf<Pair<String, String>>()
        override fun onOtpSent(mobileNumber: String, validateToken: String) { sent += mobileNumber to validateToken }
        override fun onOtpFailed() {}
        override fun onWalletLinked(walletDetails: WalletDetails) {}
    }

    @Test
    fun linkSendsTheOtpToTheRequestsPhoneAndHandsTheTokenToTheHost() {
        val requests = mutableListOf<String>()
        // Both the client and the wallet requests keep the service they first made.
        serveLocally(WalletRequests::class.java to "paymentServiceHolder\$delegate") {
            requests += it
            200 to """{"data":{"walletOtpSend":{"__typename":"WalletOtpSend","status":"SENT","validateToken":"token-1"}}}"""
        }
        val request = Base64.encodeToString(
            """{"merchantKey":"merchant-1","accountKey":"account-1","customer":{"id":"customer-1","phone":"9000000000"}}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = WalletCredentialInputFragment()
        // The screen reads the wallet, the encoded request, the checksum and a flag from
        // bindArguments.
        fragment.bindArguments(WalletFragmentArgs.CredentialInput(Wallet.PAYTM, request, "sum-1", false))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val binding = FragmentWalletCredentialInputBinding.bind(fragment.requireView())
        assertEquals("9000000000", binding.phoneText.text.toString())
        binding.linkButton.performClick()
        // This loop polls in real time for up to 10 s, sleeping 10 ms and idling the main looper
        // on each pass so posted results get delivered. If it times out, the assertions that
        // follow report the failure.
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (activity.sent.isEmpty() && System.nanoTime() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }

        // The phone number comes from the request's customer and the token from the answer.
        assertEquals(listOf("9000000000" to "token-1"), activity.sent)
        // single() also checks that exactly one request was sent.
        assertTrue(requests.single().contains("\"walletName\":\"PAYTM\""))
        assertTrue(events.event("WalletLinkStart").contains("\"walletName\":\"PAYTM\""))
    }
}
