/*
 * Exercises WalletActivity's charge flow and the AutoDebitFlow that can lead into it, with GraphQL
 * replies served locally. An auto-debit reply that carries a charge URL starts WalletActivity for
 * result from the host. One that carries a payment result goes straight to the listener, and one
 * with neither ends in an error. WalletActivity itself opens a web page or asks for an order,
 * depending on the wallet. It then finishes with the page's result, an error or a cancel, and each
 * test reads that outcome from the JSON in the result intent's 'result' extra.
 */
package com.alralin.wallets

import android.app.Activity
import android.util.Base64
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.Result
import com.alralin.commons.fromJson
import com.alralin.commons.getReturnIntent
import com.alralin.commons.wallets.Wallet
import com.alralin.wallets.alralin.AlraLinWebViewActivity
import com.alralin.wallets.models.WalletFlow
import o.AutoDebitFlow
import o.WalletRequests
import o.idleUntil
import o.serveLocally
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {
    /**
     * The same Base64 request serves both AutoDebitFlow and every WalletActivity intent.
     */
    private val base64Request = Base64.encodeToString(
        """{"merchantKey":"m","accountKey":"a","amount":100.0,"customer":{"id":"c"}}""".toByteArray(),
        Base64.URL_SAFE or Base64.NO_WRAP
    )
    /**
     * Holds every Response the auto-debit listener receives, in order; Loading comes first in each
     * run.
     */
    private val events = mutableListOf<Response<PaymentResult>>()
    private val listener = ResponseListener<PaymentResult> { events += it }
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Builds the walletAutoDebit reply with the caller's fields appended after txnRefNo, so each
     * test picks its own chargeUrl and paymentResult.
     */
    private fun debitAnswering(walletAutoDebit: String): AutoDebitFlow {
        // The wallet requests keep the service they were first given, so it is replaced there too.
        serveLocally(WalletRequests::class.java to "paymentServiceHolder\$delegate") {
            200 to """{"data":{"walletAutoDebit":{"__typename":"WalletAutoDebit","status":"OK","message":"done","redirect":"","txnRefNo":"t1",$walletAutoDebit}}}"""
        }
        // AutoDebitFlow is invoked as a function with the listener, and 42 becomes the request
        // code of any activity it starts.
        return AutoDebitFlow(host, 42, base64Request, "sum", arrayListOf("w1"), 150.0).also { it(listener) }
    }

    /**
     * Parses the result intent's 'result' extra as a Result. The !! fails the test if the activity
     * set no such extra.
     */
    private fun resultOf(activity: Activity) = shadowOf(activity).resultIntent.getStringExtra("result")!!.fromJson<Result>()

    @Test
    fun anAutoDebitWithAChargePageIsPaidThroughWalletActivity() {
        debitAnswering(""""chargeUrl":"https://wallet.example/pay","paymentResult":null""")
        // The reply is handled asynchronously, so the test waits until the host has started
        // something.
        idleUntil { shadowOf(host).peekNextStartedActivityForResult() != null }

        // The debit opens WalletActivity to charge the AlraLin wallet at the page it was given.
        val charge = shadowOf(host).nextStartedActivityForResult
        assertEquals(42, charge.requestCode)
        assertEquals(WalletFlow.CHARGE, charge.intent.getSerializableExtra("flow"))
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, charge.intent).setup().get()
        val page = shadowOf(wallet).nextStartedActivityForResult
        // The AlraLin page is opened for result under a request code of its own.
        assertEquals(1511, page.requestCode)
        assertEquals(AlraLinWebViewActivity::class.java.name, page.intent.component!!.className)
        // The page gets the charge URL with the platform and device parameters appended exactly as
        // shown.
        assertEquals("https://wallet.example/pay&platform=app&device=android", page.intent.getStringExtra("url"))

        val paid = PaymentResult(1, "SUCCESS", "order-1", 100.0, "txn-1", null, null, "WALLET", "INR")
        // Feeds the page's success back as if the page had returned, with the payment packed by
        // getReturnIntent.
        shadowOf(wallet).receiveResult(page.intent, Activity.RESULT_OK, getReturnIntent(paid, null))
        assertEquals(true, wallet.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(wallet).resultCode)
        assertEquals("order-1", (resultOf(wallet).data as Map<*, *>)["orderId"])
        // Only Loading reaches the listener, because this charge goes back through
        // WalletActivity's result rather than to the listener.
        assertEquals(listOf<Response<PaymentResult>>(Response.Loading), events)
    }

    @Test
    fun aDebitPaidInItsResponseCompletesAndOneWithoutAResultFails() {
        // With no charge URL but a payment result, the debit completes without starting any
        // activity.
        debitAnswering(""""chargeUrl":null,"paymentResult":{"__typename":"PaymentResult","status":1,"orderId":"order-2"}""")
        // The two events are Loading, then Complete.
        idleUntil { events.size == 2 }
        assertEquals("order-2", ((events[1] as Response.Complete).data).orderId)

        events.clear()
        // An empty charge URL counts as none, and with no payment result the listener gets the
        // unknown error.
        debitAnswering(""""chargeUrl":"","paymentResult":null""")
        idleUntil { events.size == 2 }
        assertEquals(ErrorResult.unknown().code, ((events[1] as Response.Error).throwable as ErrorResult).code)
    }

    @Test
    fun aFailedOrCancelledChargeEndsWalletActivityWithItsError() {
        // Starts WalletActivity directly with the charge URL, without AutoDebitFlow.
        val intent = WalletActivity.newIntent(host, base64Request, "sum", WalletFlow.CHARGE, Wallet.ALRALIN, null, "https://wallet.example/pay", null)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
        val page = shadowOf(wallet).nextStartedActivityForResult
        // A cancelled page with an error makes the activity end cancelled, and it passes the
        // page's error code through unchanged.
        shadowOf(wallet).receiveResult(page.intent, Activity.RESULT_CANCELED, getReturnIntent(null, ErrorResult("FE010", "declined")))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wallet).resultCode)
        assertEquals("FE010", resultOf(wallet).error!!.code)

        // Without a page to open the charge fails at once; back press reports a user cancel.
        val noPage = WalletActivity.newIntent(host, base64Request, "sum", WalletFlow.CHARGE, Wallet.ALRALIN, null, null, null)
        assertEquals(ErrorResult.unknown().code, resultOf(Robolectric.buildActivity(WalletActivity::class.java, noPage).setup().get()).error!!.code)
        // A second activity is built from the first intent and is still waiting on its page when
        // back is pressed.
        val open = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
        open.onBackPressed()
        assertEquals(ErrorResult.userCancelled().code, resultOf(open).error!!.code)
    }

    @Test
    fun aPaytmChargeWithoutThePaytmScreenEndsWithItsError() {
        // Replies to order creation for the Wallet.PAYTM charge.
        serveLocally {
            200 to """{"data":{"createPaytmOrder":{"__typename":"CreatePaytmOrder","transactionRefNumber":"t9","merchantId":"mid","txnToken":"tok","amount":100.0,"callbackUrl":"https://cb.example"}}}"""
        }
        val intent = WalletActivity.newIntent(host, base64Request, "sum", WalletFlow.CHARGE, Wallet.PAYTM, null, null, 40.0)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
        // The order request is asynchronous, so the test waits for the activity to finish.
        idleUntil { wallet.isFinishing }
        // The order is made; the Paytm screen (absent here) answers that it can't pay.
        assertEquals("FE004", resultOf(wallet).error!!.code)
    }
    @Test
    fun phonePeAndAmazonPayChargesEndWalletActivityWithTheirPayment() {
        // One replier picks its answer by the operation name found in the request body; anything
        // else gets a walletAutoDebit reply.
        serveLocally(WalletRequests::class.java to "paymentServiceHolder\$delegate") {
            200 to when {
                "createAmazonpayOrder" in it -> """{"data":{"createAmazonpayOrder":{"__typename":"AmazonpayOrder","transactionId":"t5","success":true,"message":"paid","chargeUrl":null,"paymentResult":{"__typename":"PaymentResult","status":1,"orderId":"order-5"}}}}"""
                "walletAddMoney" in it -> """{"data":{"walletAddMoney":{"__typename":"WalletAddMoney","redirectUrl":"https://phonepe.example/pay"}}}"""
                else -> """{"data":{"walletAutoDebit":{"__typename":"WalletAutoDebit","status":"OK","message":"done","redirect":"","txnRefNo":"t6","chargeUrl":null,"paymentResult":{"__typename":"PaymentResult","status":1,"orderId":"order-6"}}}}"""
            }
        }
        // The Wallet.AMAZONPAY order reply already holds a payment result, and the activity
        // finishes with it.
        val amazonPay = Robolectric.buildActivity(WalletActivity::class.java,
            WalletActivity.newIntent(host, base64Request, "sum", WalletFlow.CHARGE, Wallet.AMAZONPAY, null, null, 100.0)).setup().get()
        idleUntil { amazonPay.isFinishing }
        assertEquals("order-5", (resultOf(amazonPay).data as Map<*, *>)["orderId"])

        // PhonePe adds the money on its page; back from it, the wallet is debited.
        val phonePe = Robolectric.buildActivity(WalletActivity::class.java,
            WalletActivity.newIntent(host, base64Request, "sum", WalletFlow.CHARGE, Wallet.PHONEPE, null, null, 40.0)).setup().get()
        // Wallet.PHONEPE first asks for walletAddMoney and opens the returned redirect page.
        idleUntil { shadowOf(phonePe).peekNextStartedActivityForResult() != null }
        val page = shadowOf(phonePe).nextStartedActivityForResult
        // The add-money page has a request code of its own.
        assertEquals(9002, page.requestCode)
        // RESULT_OK with no data is enough to move on to the debit, which is answered by the
        // walletAutoDebit branch.
        shadowOf(phonePe).receiveResult(page.intent, Activity.RESULT_OK, null)
        idleUntil { phonePe.isFinishing }
        // order-6 comes from the debit reply, not from the add-money page.
        assertEquals("order-6", (resultOf(phonePe).data as Map<*, *>)["orderId"])
    }
}
