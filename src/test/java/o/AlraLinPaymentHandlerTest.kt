/*
 * Runs the payment handler under Robolectric. charge reports Loading and starts the page activity
 * for a result with request code 1511, and onActivityResult turns the returned intent into a
 * Complete or Error event for the listener. The second test gives no URL, then a failed result,
 * then a cancel with no intent, and checks the error codes in order.
 */
package o

import android.app.Activity
import android.util.Base64
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.getReturnIntent
import com.alralin.wallets.alralin.AlraLinWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlraLinPaymentHandlerTest {
    /**
     * URL_SAFE and NO_WRAP give a single unbroken line that uses the URL-safe alphabet.
     */
    private val base64Request = Base64.encodeToString(
        """{"merchantKey":"m","accountKey":"a","amount":100.0,"customer":{"id":"c"}}""".toByteArray(),
        Base64.URL_SAFE or Base64.NO_WRAP
    )
    /**
     * Collects each response in arrival order so a test can compare the whole sequence.
     */
    private val events = mutableListOf<Response<PaymentResult>>()
    private val listener = object : ResponseListener<PaymentResult> {
        override fun onEvent(response: Response<PaymentResult>) {
            events += response
        }
    }

    @Test
    fun chargeOpensTheWalletPageAndReportsThePagesResult() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = AlraLinPaymentHandler(base64Request, "sum", "https://wallet.example/charge", 2.5)

        handler.charge(activity, listener)
        val started = shadowOf(activity).nextStartedActivityForResult
        // The same code 1511 is passed back to onActivityResult below, so the result is matched to
        // this request.
        assertEquals(1511, started.requestCode)
        // The page opens on the charge URL (the screen is declared and its layout inflates).
        val page = Robolectric.buildActivity(AlraLinWebViewActivity::class.java, started.intent).setup().get()
        assertEquals("https://wallet.example/charge", shadowOf(page.webView).lastLoadedUrl)

        val paid = PaymentResult(1, "SUCCESS", "order-1", 97.5, "txn-1", null, null, "WALLET", "INR")
        handler.onActivityResult(1511, Activity.RESULT_OK, getReturnIntent(paid, null))
        // Loading comes from charge, and Complete carries the PaymentResult read back from the
        // return intent.
        assertEquals(listOf(Response.Loading, Response.Complete(paid)), events)
    }

    @Test
    fun aFailedPageGivesItsErrorAndAMissingUrlAnUnknownOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = AlraLinPaymentHandler(base64Request, "sum", null, null)

        handler.charge(activity, listener)
        handler.onActivityResult(1511, Activity.RESULT_CANCELED, getReturnIntent(null, ErrorResult("FE010", "declined")))
        // A cancelled page without a result gives an unknown error.
        handler.onActivityResult(1511, Activity.RESULT_CANCELED, null)

        val codes = events.filterIsInstance<Response.Error<*>>().map { (it.throwable as ErrorResult).code }
        // The first unknown error comes from charge itself, which has no URL; FE010 comes from the
        // returned ErrorResult, and the cancel without a result gives unknown again.
        assertEquals(listOf(ErrorResult.unknown().code, "FE010", ErrorResult.unknown().code), codes)
        // Loading plus the three errors makes four events, and charge reports Loading before its
        // own error.
        assertTrue(events.first() == Response.Loading && events.size == 4)
    }
}
