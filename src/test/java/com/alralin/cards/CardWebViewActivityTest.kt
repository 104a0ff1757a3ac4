/*
 * Runs CardWebViewActivity end to end under Robolectric. The card facade's payWithSavedCard starts
 * it from a host activity. CardRepository's GraphQL calls are answered locally through
 * serveLocally, and TransportEvents captures the analytics events the page sends. A
 * payWithCardToken answer makes the web view load the returned bank URL, and a later return-URL
 * navigation finishes the activity with RESULT_OK and a JSON result. An errors answer finishes it
 * with RESULT_CANCELED.
 */
package com.alralin.cards

import android.app.Activity
import android.os.Looper
import android.util.Base64
import com.alralin.commons.cards.ConsentType
import com.alralin.nonui.AlraLin
import o.CardRepository
import o.TransportEvents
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
class CardWebViewActivityTest {
    @get:Rule
    val events = TransportEvents()

    /**
     * The payment request is encoded as URL-safe Base64 without line wraps; its customer id c-1
     * later shows up in the fetch_acs_url_success event.
     */
    private val base64Request = Base64.encodeToString(
        """{"merchantKey":"m-1","accountKey":"a-1","amount":10.0,"customer":{"id":"c-1"}}""".toByteArray(),
        Base64.URL_SAFE or Base64.NO_WRAP
    )

    // The card calls' GraphQL service answers locally: the card payment with `acsAnswer`, any other call with an error.
    private fun serveGraphQl(acsAnswer: String) {
        // The \$ escapes Kotlin's template sign, so the name is literally graphQl$delegate, the
        // field Kotlin generates for a delegated property; the lambda returns a status and a body
        // for each request text.
        serveLocally(CardRepository::class.java to "graphQl\$delegate") {
            // The check matches substrings, so a request for payWithCardToken also gets acsAnswer.
            200 to if (it.contains("payWithCard")) acsAnswer else """{"errors":[{"message":"none"}]}"""
        }
    }

    private fun openSavedCardPayment(): CardWebViewActivity {
        // The facade's saved-card payment opens the page for the host's request code.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Request code 7 must come back on the started activity, which the assertion below
        // confirms.
        AlraLin.getCard().payWithSavedCard(host, 7, base64Request, "sum-1", "123", "tok-1", ConsentType.NONE, "Bank", "VISA", "CREDIT")
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        val intent = started.intent
        // The started intent is replayed into a real build of the activity, so the activity gets
        // the same extras the facade put in.
        val activity = Robolectric.buildActivity(CardWebViewActivity::class.java, intent).setup().get()
        // Fifty rounds of a 20 ms sleep plus a main-looper idle, about one second, let the GraphQL
        // answer arrive and whatever is posted to the main looper run.
        for (i in 0 until 50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun savedCardPaymentLoadsTheBankPageAndFinishesWithTheReturnUrlsResult() {
        serveGraphQl("""{"data":{"payWithCardToken":{"__typename":"PayWithCardToken","url":"https://bank.test/acs",
            "message":"ok","DPOrderNumber":"o-1","amount":10.0}}}""")
        val activity = openSavedCardPayment()
        val webView = shadowOf(activity.getWebView())
        assertEquals("https://bank.test/acs", webView.lastLoadedUrl)

        // The return URL's query carries the outcome: orderId o-1 and txnRefNo t-9 reappear as
        // orderId and transactionId in the result JSON.
        webView.webViewClient.shouldOverrideUrlLoading(
            activity.getWebView(), "https://shop.test/done?status=1&orderId=o-1&amount=10.0&txnRefNo=t-9"
        )

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getStringExtra("result")!!
        assertTrue(result, result.contains("\"orderId\":\"o-1\"") && result.contains("\"transactionId\":\"t-9\""))
        // The page's card events go out through the card analytics: the bank page's address, then the payment's status.
        assertTrue(events.event("fetch_acs_url_success").contains("\"customerId\":\"c-1\""))
        val status = events.event("PaymentStatus")
        assertTrue(status, status.contains("\"paymentStatus\":\"success\"") && status.contains("\"instrumentSubType\":\"saved_card\""))
    }

    @Test
    fun aRefusedCardPaymentFinishesWithTheError() {
        // Only a top-level errors array comes back, so the payment call has no data and the
        // activity ends as canceled.
        serveGraphQl("""{"errors":[{"message":"card declined"}]}""")
        val activity = openSavedCardPayment()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
