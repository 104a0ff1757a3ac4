/*
 * Tests CardsRequests.initiate with its GraphQL service answered locally by a canned initiate
 * payload, keeping each request body in `sent`. The listener adds every Response it gets to a
 * list. The test then pumps the main looper until an Error shows up or ten seconds pass. The
 * checks are that the payload request carried the given customer and account keys, and that the
 * responses went from Loading to an Error whose ErrorResult code is FE005.
 */
package o

import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import shared.AppContextHolder
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class CardsRequestsTest {
    private val sent = StringBuilder()

    // The card-vault calls' GraphQL service answers locally with `answer` and keeps what was sent.
    private fun serveGraphQl(answer: String) {
        serveLocally(CardsRepository::class.java to "paymentService\$delegate") { sent.append(it); 200 to answer }
    }

    @Test
    fun initiateStartsTheVaultWithTheFetchedPayloadAndReportsItsRefusal() {
        // initiate takes no Context, so the application is placed in AppContextHolder's weak
        // reference before the call.
        AppContextHolder.contextRef = WeakReference(RuntimeEnvironment.getApplication())
        serveGraphQl("""{"data":{"dortarixForCardsAction":{"__typename":"DortarixForCardsAction","requestId":"req-1",
            "service":"vault","payload":{"__typename":"DortarixForCardsInitiatePayload","action":"initiate",
            "merchantId":"vault-merchant","clientId":"client-1","environment":"sandbox"}}}}""")
        val events = mutableListOf<Response<Boolean>>()

        CardsRequests.initiate("merchant-1", "account-1", "customer-1", object : ResponseListener<Boolean> {
            override fun onEvent(response: Response<Boolean>) {
                events += response
            }
        })
        // The work ends off the calling thread; sleeping lets it progress and idleMainLooper runs
        // whatever it posted to Robolectric's paused main looper, until the first Error or the
        // deadline.
        val deadline = System.currentTimeMillis() + 10_000
        while (events.none { it is Response.Error } && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }

        // The payload is asked for the customer and keys given; the vault (absent here) refuses to start.
        assertTrue(sent.contains("\"customer\":{\"id\":\"customer-1\"") && sent.contains("\"accountKey\":\"account-1\""))
        assertEquals(Response.Loading, events.first())
        // If the deadline passes with no Error, the last event is not an Error and this cast
        // throws, so a timeout still fails the test.
        assertEquals("FE005", ((events.last() as Response.Error).throwable as ErrorResult).code)
    }
}
