/*
 * Runs a UPI intent payment end to end against a local mock GraphQL server. The payment entry
 * point starts the UPI screen, which creates an order, opens the named payment app, and, on that
 * app's result, verifies the transaction and finishes with the outcome. The two queued responses
 * answer those two requests in order, and the test checks each request body and the screen's final
 * result. The @After step clears the system property, the Rx scheduler hook and the server so none
 * of them carries over into later tests.
 */
package o

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.util.Base64
import com.alralin.upi.UpiActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import payment.PaymentServiceImpl

@RunWith(RobolectricTestRunner::class)
class UpiIntentPaymentTest {
    private val server = MockWebServer()

    @After
    fun stop() {
        System.clearProperty("payment.graphqlUrl")
        RxJavaPlugins.reset()
        server.shutdown()
    }

    @Test
    fun aUpiIntentPaymentReachesTheSetServerAndComesBackAsItsResult() {
        // With the IO scheduler on a trampoline, network work runs on the subscribing thread
        // instead of a background pool.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server.enqueue(MockResponse().setBody("""{"data":{"createUPIIntentOrder":{"__typename":"UPIIntentOrder","transactionRefNumber":"t-9","intentURL":"upi://pay?pa=m@bank&am=120"}}}"""))
        server.enqueue(MockResponse().setBody("""{"data":{"verifyAndUpdateTxn":{"__typename":"Txn","status":true,"amount":120.0,"merchantOrderNumber":"ord-1",""" +
            """"paymentResult":{"__typename":"PaymentResult","status":1,"statusName":"SUCCESS","orderId":"ord-1","amount":120.0}}}}"""))
        // The property is set before the service instance is replaced below, so the new instance
        // is created with it already in place.
        System.setProperty("payment.graphqlUrl", server.url("/graphql").toString())
        // The service is made once per process; start it afresh as a new run would, under the setting.
        val lazy = GraphQlClient::class.java.getDeclaredField("service\$delegate").apply { isAccessible = true }.get(null)
        // The lazy delegate keeps its value in a private _value field, so writing a new
        // PaymentServiceImpl there makes later reads of the service return it without running the
        // initializer.
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, PaymentServiceImpl(OkHttpClient()))
        val app = ComponentName("com.example.bankapp", "com.example.bankapp.Pay")
        // Registering an activity with a VIEW filter for the upi scheme gives the package manager
        // an app to resolve the payment intent to.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(app)
            addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("upi") })
        }
        // The payment request is JSON encoded as URL-safe Base64 with no line breaks, and its
        // orderNumber is what the first request body must carry.
        val request = Base64.encodeToString(
            """{"merchantKey":"m1","accountKey":"a1","amount":120.0,"orderNumber":"ord-1","customer":{"id":"c1"}}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        CLObject.init(RuntimeEnvironment.getApplication())
        UpiActions.payWithUpiIntentPackageAppName(host, request, "checksum", "com.example.bankapp", 31)
        // Idling the main looper lets the entry point start the UPI screen from the host, and that
        // started intent is then used to build the screen.
        ShadowLooper.idleMainLooper()
        val screen = Robolectric.buildActivity(UpiActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        idleUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val opened = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals("com.example.bankapp", opened.`package`)
        // takeRequest returns requests in arrival order, so this one is the order-creation call.
        assertTrue(server.takeRequest().body.readUtf8().contains("\"orderNumber\":\"ord-1\""))

        // Handing a RESULT_OK result with a SUCCESS response back to the screen triggers the
        // verification request.
        shadowOf(screen).receiveResult(opened, Activity.RESULT_OK, Intent().putExtra("response", "Status=SUCCESS"))
        idleUntil { screen.isFinishing }
        // The verification request carries the reference number from the first response.
        assertTrue(server.takeRequest().body.readUtf8().contains("\"transactionRefNumber\":\"t-9\""))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The screen finishes with RESULT_OK and a result string that contains the order number.
        assertTrue(shadowOf(screen).resultIntent.getStringExtra("result")!!.contains("ord-1"))
    }
}
