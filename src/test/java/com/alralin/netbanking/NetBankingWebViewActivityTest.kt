/*
 * Drives a net-banking payment from NetBankingOps.payWithBank to the end of
 * NetBankingWebViewActivity, with the order request answered by serveLocally. openBankPage starts
 * the payment from a bare host activity, checks that request code 41 came through, and builds the
 * bank page from the started intent. A URL in the createNetbankingOrder answer is loaded into the
 * page's web view, and the page's JavaScript callback then ends it with RESULT_OK. A 500 answer
 * finishes the page as cancelled, with an error result.
 */
package com.alralin.netbanking

import android.app.Activity
import android.util.Base64
import com.alralin.nonui.NetBankingOps
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import o.idleUntil
import o.serveLocally
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetBankingWebViewActivityTest {
    private val request = Base64.encodeToString(
        """{"merchantKey":"m1","accountKey":"a1","amount":120.0,"orderNumber":"n-1","customer":{"id":"c1"}}""".toByteArray(),
        Base64.URL_SAFE or Base64.NO_WRAP
    )
    /**
     * Each request body the local server receives, in order; the success test expects exactly one,
     * and expects it to name the bank code BANK1.
     */
    private val requests = mutableListOf<String>()

    @Before
    fun runRequestsInPlace() {
        // Work scheduled on the io scheduler runs at once on the calling thread, so the order
        // request doesn't race the test; reset() restores the default schedulers afterwards.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
    }

    /** Opens the bank page as the SDK's net-banking payment starts it, the server answering [answer]. */
    private fun openBankPage(answer: Pair<Int, String>): NetBankingWebViewActivity {
        serveLocally { requests += it; answer }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NetBankingOps.payWithBank(host, request, "sum-1", "BANK1", 41)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(41, started.requestCode)
        return Robolectric.buildActivity(NetBankingWebViewActivity::class.java, started.intent).setup().get()
    }

    @Test
    fun theBankPageOfTheOrderLoadsAndEndsWithThePagesResult() {
        val page = openBankPage(200 to """{"data":{"createNetbankingOrder":{"__typename":"NetbankingOrder","url":"https://bank.example/pay/1"}}}""")
        idleUntil { shadowOf(page.getWebView()).lastLoadedUrl != null }

        assertEquals("https://bank.example/pay/1", shadowOf(page.getWebView()).lastLoadedUrl)
        assertTrue(requests.single().contains("BANK1"))
        page.PaymentJsInterface().onPaymentComplete("""{"status":1,"orderId":"o-1"}""")
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(shadowOf(page).resultIntent.getStringExtra("result")!!.contains("o-1"))
    }

    @Test
    fun aFailedOrderEndsThePageWithAnError() {
        val page = openBankPage(500 to "{}")
        idleUntil { page.isFinishing }

        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
        assertTrue(shadowOf(page).resultIntent.getStringExtra("result")!!.contains("error"))
    }
}
