/*
 * Sends a wallet OTP through WalletTransactions with requests answered locally. serveLocally swaps
 * the field behind WalletRequests' payment service for a responder that records each request body
 * and returns a fixed GraphQL reply. The callback sees Loading first, then Complete carrying the
 * phone number and the validate token from that reply.
 */
package o

import android.util.Base64
import com.alralin.commons.Response
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PhonePeOtpGatewayTest {
    @Test
    fun aPhonePeLinkSendsTheOtpToTheGivenNumberAndHandsBackItsToken() {
        val sent = mutableListOf<String>()
        // The responder answers with status 200 and a walletOtpSend payload, whose validateToken
        // the result must carry.
        serveLocally(WalletRequests::class.java to "paymentServiceHolder\$delegate") {
            sent += it
            200 to """{"data":{"walletOtpSend":{"__typename":"WalletOtpSend","status":"OTP_SENT","validateToken":"tok-7"}}}"""
        }
        // The request argument is URL-safe Base64 of a JSON order; NO_WRAP keeps line breaks out
        // of the encoded string.
        val request = Base64.encodeToString(
            """{"merchantKey":"m1","accountKey":"a1","amount":50.0,"orderNumber":"ord-2","customer":{"id":"c1","phone":"9000000000"}}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
        CLObject.init(RuntimeEnvironment.getApplication())
        val events = mutableListOf<Response<SendOtpResult>>()

        // The number argument differs from the customer phone inside the request, and the
        // assertions show the argument is the one sent and echoed back.
        WalletTransactions.INSTANCE.sendOtp(Wallet.PHONEPE, "9876543210", request, "checksum", false) { events.add(it) }
        // The events arrive asynchronously, so the test waits until both have come in.
        idleUntil { events.size == 2 }

        assertEquals(listOf(Response.Loading, Response.Complete(SendOtpResult("9876543210", "tok-7"))), events)
        assertTrue(sent.single().contains("9876543210") && sent.single().contains("PHONEPE"))
    }
}
