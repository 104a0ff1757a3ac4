/*
 * Checks how payment callbacks deliver results to ReactBridge.resultCallback, which listen sets to
 * record each request code, result code and parsed result JSON. While no callback is set, a result
 * is not delivered. The card and UPI callbacks report success, a recorded error, or otherwise a
 * cancelled result carrying FE006. The last test runs the SDK's UPI screen and checks that the
 * code it records reaches the UPI callback.
 */
package o

import android.app.Activity
import android.content.Intent
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.alralin.nonui.UpiOps
import com.alralin.upi.UpiActivity
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentCallbackTest {
    private val delivered = mutableListOf<Triple<Int, Int, JSONObject>>()

    @After
    fun tearDown() {
        // The callback is static, so clearing it keeps one test's listener from receiving another
        // test's results.
        ReactBridge.resultCallback = null
    }

    private fun listen() {
        // As the React module does: the bridge's result callback takes each payment result to JavaScript.
        ReactBridge.resultCallback = { requestCode, resultCode, data ->
            delivered += Triple(requestCode, resultCode, JSONObject(data.getStringExtra("result")!!))
        }
    }

    @Test
    fun aCancelledPaymentReachesTheBridgeOnlyWhileItListens() {
        // With no listener set, the result is not delivered and nothing is recorded.
        CancelPaymentCallback(7).invoke()
        assertTrue(delivered.isEmpty())

        listen()
        CancelPaymentCallback(7).invoke()
        val (requestCode, resultCode, result) = delivered.single()
        assertEquals(7, requestCode)
        assertEquals(Activity.RESULT_CANCELED, resultCode)
        assertEquals("FE006", result.getJSONObject("error").getString("code"))
    }

    @Test
    fun theCallbacksReportSuccessTheErrorOrTheCancelledDefault() {
        listen()
        // A CARD pay record with no error makes the card callback report RESULT_OK with data true.
        PaymentsModule.record(Payments.InstrumentAction.PAY, Payments.Instrument("CARD"))
        CardPaymentCallback(PaymentsModule(), 1).invoke()
        // The recorded FE004 error is passed through with a result code of 0.
        PaymentsModule.record(Payments.InstrumentAction.PAY, Payments.Instrument("UPI", true, ErrorAttribute("FE004", "Transaction failed")))
        UpiPaymentCallback(PaymentsModule(), 2).invoke()
        // A UPI record without an error attribute still yields the FE006 default.
        PaymentsModule.record(Payments.InstrumentAction.PAY, Payments.Instrument("UPI", true))
        UpiPaymentCallback(PaymentsModule(), 3).invoke()
        // A card callback that follows a UPI record also yields FE006.
        CardPaymentCallback(PaymentsModule(), 4).invoke()

        // The expected 0 is Activity.RESULT_CANCELED.
        assertEquals(listOf(1 to Activity.RESULT_OK, 2 to 0, 3 to 0, 4 to 0), delivered.map { it.first to it.second })
        assertTrue(delivered[0].third.getBoolean("data"))
        assertEquals("FE004", delivered[1].third.getJSONObject("error").getString("code"))
        assertEquals("FE006", delivered[2].third.getJSONObject("error").getString("code"))
        assertEquals("FE006", delivered[3].third.getJSONObject("error").getString("code"))
    }

    @Test
    fun aUpiPaymentsEndIsRecordedByTheUpiScreenForTheUpiCallback() {
        listen()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UpiOps.payWithPhonePe(host, "request", "checksum", null, 20)
        val screen = Robolectric.buildActivity(UpiActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        // The UPI screen finishes during setup.
        assertTrue(screen.isFinishing)

        // The result carries FE007 from the screen instead of the FE006 default.
        UpiPaymentCallback(PaymentsModule(), 20).invoke()
        val (requestCode, resultCode, result) = delivered.single()
        assertEquals(20 to Activity.RESULT_CANCELED, requestCode to resultCode)
        assertEquals("FE007", result.getJSONObject("error").getString("code"))
    }
}
