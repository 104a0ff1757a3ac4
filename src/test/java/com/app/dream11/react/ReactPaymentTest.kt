/*
 * Runs a UPI payment and a wallet link through the React bridge against a local GraphQL server.
 * The bridge starts the UPI screen on the host; the test builds that screen, answers the bank app
 * it opens, and hands the UPI screen's result to the React context. MockWebServer answers enqueued
 * responses in order, so each test enqueues the order answer before the verification answer.
 * takeRequest then yields the order call first and the verification call second. WritableNativeMap
 * is shadowed so the values the bridge puts in its result map can be read back.
 */
package com.app.dream11.react

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.util.Base64
import com.alralin.ui.wallets.WalletLinkActivity
import com.alralin.upi.UpiActivity
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.GraphQlClient
import o.idleUntil
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import payment.PaymentServiceImpl

/** A UPI payment as a script starts it through the app's React module, against a local payment server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ReactPaymentTest.ShadowWritableNativeMap::class], instrumentedPackages = ["com.facebook.react.bridge"])
class ReactPaymentTest {
    private val server = MockWebServer()
    /**
     * Resolutions record their first argument, rejections the whole argument array.
     */
    private val settled = ArrayList<Any?>()
    private lateinit var context: ReactApplicationContext
    /**
     * A plain Activity; starts for result are recorded on its shadow.
     */
    private lateinit var host: Activity

    /** React's native map keeps its values in C++; here they stay in the shadow. */
    @Implements(WritableNativeMap::class)
    class ShadowWritableNativeMap {
        /**
         * Each put stores under its key, so a second put for the same key replaces the first;
         * putArray keeps the array object as passed.
         */
        val values = HashMap<String, Any?>()
        @Implementation fun putString(key: String, value: String?) { values[key] = value }
        @Implementation fun putBoolean(key: String, value: Boolean) { values[key] = value }
        @Implementation fun putDouble(key: String, value: Double) { values[key] = value }
        @Implementation fun putInt(key: String, value: Int) { values[key] = value }
        @Implementation fun putNull(key: String) { values[key] = null }
        @Implementation fun putArray(key: String, value: com.facebook.react.bridge.ReadableArray?) { values[key] = value }
    }

    @Before
    fun start() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        System.setProperty("payment.graphqlUrl", server.url("/graphql").toString())
        // The SDK's service is made once per process; start it afresh as a new run would, under the setting.
        val lazy = GraphQlClient::class.java.getDeclaredField("service\$delegate").apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, PaymentServiceImpl(OkHttpClient()))
        // This component is registered with a VIEW filter for the upi scheme, the same package the
        // payment names below.
        val app = ComponentName("com.example.bankapp", "com.example.bankapp.Pay")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(app)
            addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("upi") })
        }
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
        context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        // Registers host as the context's resumed activity before a bridge is made on it.
        context.onHostResume(host)
    }

    @After
    fun stop() {
        System.clearProperty("payment.graphqlUrl")
        RxJavaPlugins.reset()
        server.shutdown()
    }

    /** Pays 120 through the bank app as the script asks, the app answering [answer]; the promise's map. */
    private val request = Base64.encodeToString(
        """{"merchantKey":"m1","accountKey":"a1","amount":120.0,"orderNumber":"ord-1","customer":{"id":"c1"}}""".toByteArray(),
        Base64.URL_SAFE or Base64.NO_WRAP
    )

    private fun payThroughTheBankApp(answer: String): Map<String, Any?> {
        val data = JavaOnlyMap.of("instrument", "UPI", "action", JavaOnlyMap.of("action", "payWithUpiApp",
            "data", JavaOnlyMap.of("base64", request, "checkSum", "checksum", "packageName", "com.example.bankapp")))
        // A new bridge for each payment; the promise appends to settled the same way for every
        // call.
        Dream11ReactBridge(context).performPaymentAction(data, PromiseImpl({ settled.add(it.firstOrNull()) }, { settled.add(it) }))
        // Runs queued main-thread work before the host's shadow is read for the started screen.
        ShadowLooper.idleMainLooper()
        ShadowLooper.idleMainLooper()
        // Removes the recorded start; its requestCode is handed back at the end.
        val started = shadowOf(host).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(UpiActivity::class.java, started.intent).setup().get()
        idleUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        // The UPI screen's own start for result, aimed at the bank app.
        val opened = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals("com.example.bankapp", opened.`package`)
        // The first request is the order creation, carrying ord-1 from the Base64 order.
        assertTrue(server.takeRequest().body.readUtf8().contains("\"orderNumber\":\"ord-1\""))
        // The bank app answers through a "response" extra, for example "Status=SUCCESS".
        shadowOf(screen).receiveResult(opened, Activity.RESULT_OK, Intent().putExtra("response", answer))
        idleUntil { screen.isFinishing }
        // The second request is the verification; t-9 is the transactionRefNumber from the order
        // answer, so it travels from one call to the next.
        assertTrue(server.takeRequest().body.readUtf8().contains("\"transactionRefNumber\":\"t-9\""))
        // React's host hands the screen's result to its context, as ReactActivity does.
        context.onActivityResult(host, started.requestCode, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Exactly one settlement for the one payment.
        assertEquals(1, settled.size)
        return Shadow.extract<ShadowWritableNativeMap>(settled[0]).values
    }

    private fun order() = server.enqueue(MockResponse().setBody(
        """{"data":{"createUPIIntentOrder":{"__typename":"UPIIntentOrder","transactionRefNumber":"t-9","intentURL":"upi://pay?pa=m@bank&am=120"}}}"""))

    @Test
    fun aUpiPaymentStartedByTheScriptResolvesWithTheServersResult() {
        order()
        // status true with a SUCCESS paymentResult; orderId and statusName are copied into the
        // promise's map.
        server.enqueue(MockResponse().setBody("""{"data":{"verifyAndUpdateTxn":{"__typename":"Txn","status":true,"amount":120.0,"merchantOrderNumber":"ord-1",""" +
            """"paymentResult":{"__typename":"PaymentResult","status":1,"statusName":"SUCCESS","orderId":"ord-1","amount":120.0}}}}"""))

        val result = payThroughTheBankApp("Status=SUCCESS")

        assertEquals(true, result["success"])
        assertEquals("ord-1", result["orderId"])
        assertEquals("SUCCESS", result["statusName"])
    }

    @Test
    fun aPaymentThatTheUpiAppFailsResolvesWithTheSdksErrorCode() {
        order()
        // status false with no paymentResult, paired below with a bank app that reports failure.
        server.enqueue(MockResponse().setBody("""{"data":{"verifyAndUpdateTxn":{"__typename":"Txn","status":false,"amount":120.0,"merchantOrderNumber":"ord-1","paymentResult":null}}}"""))

        val result = payThroughTheBankApp("Status=FAILURE")

        assertEquals(false, result["success"])
        // Expects FE002, the same code ReactWalletAndGifTest expects for a cancelled wallet
        // account.
        assertEquals("FE002", result["errorCode"])
    }

    @Test
    fun aWalletLinkedAsTheScriptAsksResolvesWithItsWallet() {
        // No server answers are queued; the link screen is never built, and only the start and the
        // handed-back result are checked.
        Dream11ReactBridge(context).linkWallet(true, "PAYTM", request, "checksum", PromiseImpl({ settled.add(it.firstOrNull()) }, { settled.add(it) }))
        ShadowLooper.idleMainLooper()
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(WalletLinkActivity::class.java.name, started.intent.component!!.className)

        // A bare RESULT_OK intent is enough for the promise to resolve with success and the
        // channel passed in.
        context.onActivityResult(host, started.requestCode, Activity.RESULT_OK, Intent())

        val result = Shadow.extract<ShadowWritableNativeMap>(settled.single()).values
        assertEquals(true, result["success"])
        assertEquals("PAYTM", result["walletChannel"])
    }
}
