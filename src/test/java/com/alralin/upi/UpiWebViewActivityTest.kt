/*
 * Drives a UPI collect payment from start to finish. A locally served order response answers the
 * request, UpiOps.payWithVPA is started from a plain host activity, and the UpiWebViewActivity it
 * launched is built from that launch intent. The TransportEvents rule captures the events sent
 * along the way. They are checked once the page loads and again after the page's script interface
 * reports completion.
 */
package com.alralin.upi

import android.app.Activity
import android.util.Base64
import com.alralin.nonui.UpiOps
import o.TransportEvents
import o.idleUntil
import o.serveLocally
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpiWebViewActivityTest {
    @get:Rule
    val events = TransportEvents()

    @Test
    fun theCollectPagesOrderAndResultGoOutAsUpiPaymentEvents() {
        // Every request gets this createUPICollectOrder reply with its redirect URL.
        serveLocally {
            200 to """{"data":{"createUPICollectOrder":{"__typename":"UPICollectOrder","transactionRefNumber":"t-5","redirectURL":"https://bank.test/collect"}}}"""
        }
        // The request travels as URL-safe Base64 without line breaks.
        val request = Base64.encodeToString(
            """{"merchantKey":"m1","accountKey":"a1","amount":120.0,"customer":{"id":"c1"}}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UpiOps.payWithVPA(host, request, "checksum", "name@bank", 21)
        val page = Robolectric.buildActivity(UpiWebViewActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        // The order arrives asynchronously, so the test waits until the web view has loaded a
        // page.
        idleUntil { shadowOf(page.getWebView()).lastLoadedUrl != null }
        assertEquals("https://bank.test/collect", shadowOf(page.getWebView()).lastLoadedUrl)

        val order = events.event("UpiPaymentInitStatus")
        listOf("\"txnRefNo\":\"t-5\"", "\"upiPaymentType\":\"UPI_COLLECT\"", "\"result\":\"Success\"", "\"userID\":\"c1\"")
            .forEach { assertTrue(order, order.contains(it)) }
        // Called as the page's script would call it. Status 1 must come out as a successful status
        // event.
        page.PaymentJsInterface().onPaymentComplete("""{"status":1,"orderId":"o-1"}""")
        val status = events.event("UpiPaymentStatus")
        assertTrue(status, status.contains("\"result\":\"success\"") && status.contains("\"status\":\"true\""))
    }
}
