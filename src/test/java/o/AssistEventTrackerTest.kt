/*
 * Sends two assist events through AssistEventTracker and reads the JSON bodies that the event
 * Transport posts to a local HTTP server. The login status event must carry the order details from
 * the AuthModel, the user id, the status and the bank code. The password assist event must carry
 * no bank code.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.Customer
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AssistEventTrackerTest {

    @Test
    fun assistEventsReachTheEventPipelineWithTheOrderPropertiesAndBankCodeOnlyWithExtras() {
        val bodies = ArrayBlockingQueue<String>(4)
        // Port 0 picks a free loopback port, which the Transport URL reads back from the server's
        // address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/events") { exchange ->
            bodies.add(exchange.requestBody.use { String(it.readBytes()) })
            // A length of -1 sends the 200 with no body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            // A batch size of one makes each event post on its own, so each poll picks up a single
            // event.
            Transport.batchSize = 1
            Transport.init(RuntimeEnvironment.getApplication(), ErrorCallback { }, "http://localhost:${server.address.port}/events", null, false, false)
            // No merchant order id is given, so it is sent as an empty string, as checked below.
            val authModel = AuthModel(merchantKey = "m1", accountKey = "a1", amount = 250.0, customer = Customer("u7"))

            // Passing false as the last argument is sent as status "failed".
            AssistEventTracker.INSTANCE.trackLoginStatus(authModel, "HDFC", false)
            val login = bodies.poll(10, TimeUnit.SECONDS)
            assertNotNull(login)
            assertTrue(login, login!!.contains("\"eventName\":\"NetBankingLoginStatus\""))
            assertTrue(login, login.contains("\"status\":\"failed\""))
            assertTrue(login, login.contains("\"bankCode\":\"HDFC\""))
            assertTrue(login, login.contains("\"merchantKey\":\"m1\""))
            assertTrue(login, login.contains("\"userID\":\"u7\""))
            assertTrue(login, login.contains("\"merchantOrderId\":\"\""))

            AssistEventTracker.INSTANCE.trackPasswordAssistDisplayed(authModel, "HDFC")
            val shown = bodies.poll(10, TimeUnit.SECONDS)
            assertNotNull(shown)
            assertTrue(shown, shown!!.contains("\"eventName\":\"PasswordAssistDisplayed\""))
            // The bank code passed here is left out of this event's body.
            assertFalse(shown, shown.contains("bankCode"))
        } finally {
            // Stopping in finally frees the port even when a poll times out or an assertion fails.
            server.stop(0)
        }
    }
}
