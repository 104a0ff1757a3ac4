/*
 * Exercises the AMAZONPAY unlinker and linker and DelinkFlow end to end. Requests go to a local
 * answerer set up by serveGraphQl, and each flow reports through a recorder that appends every
 * Response to a list. Network flows are awaited with idleUntil until Loading and a final event
 * have arrived, and then the captured request text is searched for fields from the decoded Base64
 * request. The linker test instead reads the started authorization screen from the activity's
 * shadow and feeds results back through onActivityResult.
 */
package o

import android.app.Activity
import android.util.Base64
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.WalletDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WalletLinkFlowsTest {
    /**
     * The request carries a customer phone and an account key, so the sent request can be searched
     * for them after the SDK decodes it.
     */
    private val base64Request = Base64.encodeToString(
        """{"merchantKey":"merchant-1","accountKey":"account-1","amount":250.0,"customer":{"id":"customer-1","phone":"9000000000"}}"""
            .toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP
    )

    /**
     * The recorder is generic, so one helper serves both the UnlinkResult and the WalletDetails
     * listeners.
     */
    private fun <T> recorder(events: MutableList<Response<T>>) = object : ResponseListener<T> {
        override fun onEvent(response: Response<T>) {
            events += response
        }
    }

    /**
     * Companion fields are the same for every test instance, which the per-call read of answer
     * depends on.
     */
    private companion object {
        var answer = ""
        val sent = StringBuilder()
    }

    // The SDK's GraphQL service (GraphQlClient) talks to a local answerer that keeps the request. The
    // service is made once a process (the wallet requests keep it), so the answer is read per call.
    private fun serveGraphQl(body: String) {
        answer = body
        // The buffer is cleared so that the contains checks see only the current test's request.
        sent.setLength(0)
        serveLocally(WalletRequests::class.java to "paymentServiceHolder\$delegate") { sent.append(it); 200 to answer }
    }

    @Test
    fun unlinkSendsTheMutationAndReportsTheServersMessage() {
        serveGraphQl("""{"data":{"unlinkAmazonpayWallet":{"__typename":"UnlinkAmazonpayWallet","message":"Wallet unlinked"}}}""")
        val events = mutableListOf<Response<UnlinkResult>>()

        AmazonPayWalletUnlinker(base64Request, "sum-1").unlink(recorder(events))
        idleUntil { events.size == 2 }

        // The list must be exactly these two events in this order, so an extra event or a missing
        // Loading fails the comparison.
        assertEquals(listOf(Response.Loading, Response.Complete(UnlinkResult("Wallet unlinked"))), events)
        // The decoded request's keys and customer go out with the raw request and checksum.
        assertTrue(sent.contains("\"merchantKey\":\"merchant-1\"") && sent.contains("\"checksum\":\"sum-1\""))
        assertTrue(sent.contains("\"phone\":\"9000000000\""))
    }

    @Test
    fun delinkUnlinksPhonePeThroughTheWalletRequestsAndReportsAFailure() {
        serveGraphQl("""{"data":{"unlinkWallet":{"__typename":"UnlinkWallet","message":"Delinked"}}}""")
        val events = mutableListOf<Response<UnlinkResult>>()

        DelinkFlow(base64Request, "sum-2")(recorder(events))
        idleUntil { events.size == 2 }
        assertEquals(listOf(Response.Loading, Response.Complete(UnlinkResult("Delinked"))), events)
        assertTrue(sent.contains("\"walletName\":\"PHONEPE\"") && sent.contains("\"accountKey\":\"account-1\""))

        // Changing answer alone changes the reply, because the registered answerer reads it on
        // each call, and errors with null data end as an Error.
        answer = """{"errors":[{"message":"not linked"}],"data":null}"""
        events.clear()
        DelinkFlow(base64Request, "sum-2")(recorder(events))
        idleUntil { events.size == 2 }
        assertTrue(events[0] == Response.Loading && events[1] is Response.Error<*>)
    }

    @Test
    fun linkStartsTheAuthorizationAndEndsCancelledWhenItIsNotGranted() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<Response<WalletDetails>>()
        val linker = AmazonPayWalletLinker(base64Request, "sum-1")

        linker.launch(activity, recorder(events))
        val started = shadowOf(activity).nextStartedActivityForResult
        // The linker starts its authorization screen with request code 1, and that same code is
        // handed back to onActivityResult below.
        assertEquals(1, started.requestCode)
        // The authorization carries the proof key's challenge: SHA-256, URL-safe Base64, no padding.
        assertTrue(started.intent.getStringExtra("codeChallenge")!!.matches(Regex("[A-Za-z0-9_-]{43}")))

        linker.onActivityResult(1, Activity.RESULT_CANCELED, null)
        linker.onActivityResult(1, Activity.RESULT_OK, null)
        // Both a cancelled screen and a denied authorization end as the user's cancellation.
        assertEquals(List(2) { ErrorResult.userCancelled().code }, events.map { ((it as Response.Error).throwable as ErrorResult).code })
    }
}
