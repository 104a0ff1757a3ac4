/*
 * Runs payment event reporting against a local HTTP server that queues each posted body, with the
 * Transport batch size set to one so that each event is sent on its own. The GPay test answers the
 * order request through serveLocally, opens the UPI screen and waits for it to finish. It then
 * checks the order request, the cancelled FE002 result and three events in order. The second test
 * calls PaymentEvents directly and checks which order fields each event carries and which it
 * leaves out.
 */
package o

import android.app.Activity
import android.util.Base64
import com.alralin.nonui.UpiOps
import com.alralin.upi.UpiActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentFlowTest {
    /**
     * URL-safe, unwrapped Base64 of the order JSON; the events read merchant, account, customer id
     * and amount from it.
     */
    private val base64Request = Base64.encodeToString(
        """{"merchantKey":"m1","accountKey":"a1","amount":120.0,"customer":{"id":"c1"}}""".toByteArray(),
        Base64.URL_SAFE or Base64.NO_WRAP
    )
    private val events = LinkedBlockingQueue<String>()
    /**
     * Port 0 takes a free port, and the transport is pointed at that port once the server starts.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    @Before
    fun collectEvents() {
        // Each body is queued, then answered with 200 and no body (length -1), and the exchange is
        // closed.
        server.createContext("/events") { exchange ->
            events.add(exchange.requestBody.use { String(it.readBytes()) })
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        // A batch size of 1 sends each event as soon as it is logged, so one event is one request.
        Transport.batchSize = 1
        Transport.init(RuntimeEnvironment.getApplication(), ErrorCallback { }, "http://localhost:${server.address.port}/events", null, false, false)
    }

    @After
    fun stopEvents() = server.stop(0)

    /**
     * Discards bodies for other events until one names the wanted event, waiting up to 10 s for
     * each body and failing if none comes. Discarded bodies are gone, so events must be awaited in
     * the order they are sent.
     */
    private fun event(name: String): String {
        while (true) {
            val body = events.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no $name event")
            if (body.contains("\"eventName\":\"$name\"")) return body
        }
    }

    @Test
    fun googlePayOrdersOverTheServerThenEndsTheUpiScreenAsGooglePayIsNotAvailable() {
        val requests = mutableListOf<String>()
        // The handler records each request body and answers 200 with an order whose
        // transactionRefNumber is t-1.
        serveLocally { requests += it; 200 to """{"data":{"createUPIOrder":{"__typename":"UPIOrder","transactionRefNumber":"t-1","requestJsonString":"{}"}}}""" }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UpiOps.payWithGPay(host, base64Request, "sum", null, 11)
        val screen = Robolectric.buildActivity(UpiActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        // The looper runs until the screen is finishing, because the order and client steps
        // complete asynchronously.
        idleUntil { screen.isFinishing }

        // Exactly one order request was sent, and it names GPAY.
        assertTrue(requests.single().contains("GPAY"))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        // The Google Pay client's failure is no ErrorResult, so the screen answers the unknown error.
        assertTrue(shadowOf(screen).resultIntent.getStringExtra("result")!!.contains("FE002"))
        // Events are awaited in order: init, then the init status carrying t-1, then start.
        event("GPayPaymentInit")
        assertTrue(event("GpayPaymentInitStatus").contains("\"txnRefNo\":\"t-1\""))
        event("GPayPaymentStart")
    }

    @Test
    fun paymentEventsCarryTheOrderAndLeaveOutWhatIsNotGiven() {
        // false and null give a failed result with no transaction reference, so txnRefNo must be
        // left out.
        PaymentEvents.gpayPaymentInitStatus(base64Request, false, null)
        val status = event("GpayPaymentInitStatus")
        listOf("\"merchantKey\":\"m1\"", "\"accountKey\":\"a1\"", "\"userID\":\"c1\"", "\"amount\":120.0", "\"result\":\"failed\"")
            .forEach { assertTrue(status, status.contains(it)) }
        assertFalse(status, status.contains("txnRefNo"))

        // The event keeps upiHealth and isPrimaryAttempt but must not carry upiAppSelected.
        PaymentEvents.upiPaymentInit(base64Request, "INTENT", "", "UP", true)
        val init = event("UpiPaymentInit")
        assertTrue(init, init.contains("\"upiHealth\":\"UP\"") && init.contains("\"isPrimaryAttempt\":true"))
        assertFalse(init, init.contains("upiAppSelected"))

        PaymentEvents.upiAppsAvailable(base64Request, listOf("gpay", "phonepe"))
        // The app list is joined with a comma and a space into a single PSPs string.
        assertTrue(event("UpiAppsAvailable").contains("\"PSPs\":\"gpay, phonepe\""))
    }
}
