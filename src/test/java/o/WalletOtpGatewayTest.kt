/*
 * Checks the WalletOps paths that send an OTP, verify an OTP and unlink for specific wallets
 * against a local answerer, along with the analytics events each path emits. A TransportEvents
 * rule collects tracked events by name so that their payloads can be searched. serve records each
 * request body and answers every call with status 200 and the given body. Each test waits with
 * idleUntil for a Loading event and one final event.
 */
package o

import android.util.Base64
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.WalletOps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletOtpGatewayTest {
    @get:Rule
    val events = TransportEvents()

    private val requests = mutableListOf<String>()
    private val request = Base64.encodeToString(
        """{"merchantKey":"merchant-1","accountKey":"account-1","customer":{"id":"customer-1","phone":"9000000000"}}""".toByteArray(),
        Base64.URL_SAFE or Base64.NO_WRAP
    )

    private fun serve(body: String) =
        serveLocally(WalletRequests::class.java to "paymentServiceHolder\$delegate") { requests += it; 200 to body }

    @Test
    fun aMobikwikOtpIsSentByItsGatewayAndTheResendIsTracked() {
        serve("""{"data":{"walletOtpSend":{"__typename":"WalletOtpSend","status":"SENT","validateToken":"token-7"}}}""")
        val seen = mutableListOf<Response<SendOtpResult>>()

        // The final true marks the call as a resend, and that shows up as isResend in the
        // WalletNumberSubmitted event.
        WalletOps.sendOtp("9111111111", request, "sum-1", Wallet.MOBIKWIK, ResponseListener { seen += it }, true)
        idleUntil { seen.size == 2 }

        assertEquals(Response.Loading, seen[0])
        // The result pairs the number passed in with the validateToken taken from the answer.
        assertEquals(SendOtpResult("9111111111", "token-7"), (seen[1] as Response.Complete).data)
        assertTrue(requests.single().contains("9111111111") && requests.single().contains("\"walletName\":\"MOBIKWIK\""))
        assertTrue(events.event("WalletNumberSubmitted").contains("\"isResend\":\"true\""))
    }

    @Test
    fun aVerifiedPaytmOtpComesBackAsALinkedVerifiedWallet() {
        serve("""{"data":{"walletOtpValidate":{"__typename":"WalletOtpValidate","isLinked":true,"balance":80.0,"paymentPartnerMeta":null}}}""")
        val seen = mutableListOf<Response<WalletDetails>>()

        WalletOps.verifyOtp(request, "sum-1", Wallet.PAYTM, "4321", "token-7", ResponseListener { seen += it })
        idleUntil { seen.size == 2 }

        val details = (seen[1] as Response.Complete).data
        // The answer has no isVerified field, yet the result is expected to be verified as well as
        // linked.
        assertTrue(details.isLinked && details.isVerified)
        assertEquals(80.0, details.balance!!, 0.0)
        assertTrue(requests.single().contains("4321") && requests.single().contains("token-7"))
        assertTrue(events.event("WalletLinkStatus").contains("\"isLinkSuccess\":true"))
    }

    @Test
    fun paytmAndMobikwikUnlinkThroughTheirOwnHandlers() {
        serve("""{"data":{"unlinkWallet":{"__typename":"UnlinkWallet","message":"unlinked"}}}""")
        // One answer serves both wallets, and requests.last() picks the current round's request
        // because the list keeps growing.
        for (wallet in listOf(Wallet.PAYTM, Wallet.MOBIKWIK)) {
            val seen = mutableListOf<Response<UnlinkResult>>()

            WalletOps.unlink(request, "sum-1", wallet, ResponseListener { seen += it })
            idleUntil { seen.size == 2 }

            assertEquals(UnlinkResult("unlinked"), (seen[1] as Response.Complete).data)
            assertTrue(requests.last().contains("\"walletName\":\"${wallet.name}\""))
            assertTrue(events.event("WalletDelinkStatus").contains("\"Success\":true"))
        }
    }
}
