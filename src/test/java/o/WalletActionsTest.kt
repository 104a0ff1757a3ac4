/*
 * Drives WalletActions against a local GraphQL answerer and a Robolectric host activity, checking
 * which wallets are auto-debited over the network and which open a screen for result. Each test
 * registers an answer through serveLocally on the WalletRequests delegate field, calls a
 * WalletActions entry point with a listener that collects into payments or unlinks, then waits
 * with idleUntil for the Loading event and the final event. Screens started by pay, link and an
 * uncovered debit are read back from the host's shadow in the order they were started.
 */
package o

import android.app.Activity
import android.util.Base64
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.ui.wallets.WalletLinkActivity
import com.alralin.wallets.WalletActivity
import com.alralin.wallets.models.WalletFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WalletActionsTest {
    /**
     * The request travels as URL-safe, unwrapped Base64 of JSON with an amount of 100.0, and the
     * balances 150 and 50 passed below are set on either side of it.
     */
    private val base64Request = Base64.encodeToString(
        """{"merchantKey":"m","accountKey":"a","amount":100.0,"customer":{"id":"c"}}""".toByteArray(),
        Base64.URL_SAFE or Base64.NO_WRAP
    )
    /**
     * The host is a real activity set up by Robolectric, so its startActivityForResult calls land
     * in its shadow and can be read back with nextStartedActivityForResult.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val payments = mutableListOf<Response<PaymentResult>>()
    private val unlinks = mutableListOf<Response<UnlinkResult>>()
    private val requests = mutableListOf<String>()

    /**
     * Every request body sent through the WalletRequests payment service is appended to requests,
     * and each call gets the same status and body, so one answering call covers all requests in a
     * test.
     */
    private fun answering(code: Int, body: String) =
        serveLocally(WalletRequests::class.java to "paymentServiceHolder\$delegate") { requests += it; code to body }

    @Test
    fun aBalanceThatCoversTheAmountIsDebitedElseTheWalletIsChargedInWalletActivity() {
        answering(200, """{"data":{"walletAutoDebit":{"__typename":"WalletAutoDebit","status":"OK","message":"done","redirect":"","txnRefNo":"t1","chargeUrl":null,"paymentResult":{"__typename":"PaymentResult","status":1,"orderId":"order-3"}}}}""")
        WalletActions.payOrAutoDebit(host, 7, base64Request, "sum", Wallet.PAYTM, 150.0, arrayListOf("w1"), ResponseListener { payments += it })
        // Two events are awaited: payments[0] is the loading event and payments[1] the result,
        // whose orderId comes from the paymentResult in the canned walletAutoDebit answer.
        idleUntil { payments.size == 2 }
        assertEquals("order-3", (payments[1] as Response.Complete).data.orderId)
        // With a balance of 150 against the 100 amount, exactly one request goes out, and it names
        // the wallet.
        assertTrue(requests.single().contains("PAYTM"))

        // 50 doesn't cover 100: Paytm is charged instead, with the balance as the amount.
        WalletActions.payOrAutoDebit(host, 7, base64Request, "sum", Wallet.PAYTM, 50.0, null, ResponseListener { payments += it })
        // No wait is needed for the uncovered balance, because the charge screen is started
        // straight away with the caller's request code 7.
        val charge = shadowOf(host).nextStartedActivityForResult
        assertEquals(7, charge.requestCode)
        assertEquals(WalletActivity::class.java.name, charge.intent.component!!.className)
        assertEquals(WalletFlow.CHARGE, charge.intent.getSerializableExtra("flow"))
        // The extra carries the 50.0 balance passed in, not the 100.0 amount from the request.
        assertEquals(50.0, charge.intent.getDoubleExtra("wallet_balance", 0.0), 0.0)

        // pay always charges; Amazon Pay is linked in WalletActivity, Paytm in WalletLinkActivity.
        WalletActions.pay(host, 8, base64Request, "sum", Wallet.MOBIKWIK, null)
        assertEquals(Wallet.MOBIKWIK, shadowOf(host).nextStartedActivityForResult.intent.getSerializableExtra("wallet_type"))
        WalletActions.link(host, 9, base64Request, "sum", Wallet.AMAZONPAY, false)
        assertEquals(WalletFlow.LINK_ACCOUNT, shadowOf(host).nextStartedActivityForResult.intent.getSerializableExtra("flow"))
        // The same link call with a different wallet opens a different activity class.
        WalletActions.link(host, 9, base64Request, "sum", Wallet.PAYTM, false)
        assertEquals(WalletLinkActivity::class.java.name, shadowOf(host).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun aWalletIsUnlinkedByItsOwnUnlinkerAndOneWithoutIsRefused() {
        // ALRALIN has no unlinker, so the listener gets a single Error, at once and with no idle
        // wait, whose ErrorResult code is FE005.
        WalletActions.unlink(base64Request, "sum", Wallet.ALRALIN, ResponseListener { unlinks += it })
        assertEquals("FE005", ((unlinks.single() as Response.Error).throwable as ErrorResult).code)

        unlinks.clear()
        answering(200, """{"data":{"unlinkWallet":{"__typename":"UnlinkWallet","message":"unlinked"}}}""")
        WalletActions.unlink(base64Request, "sum", Wallet.PHONEPE, ResponseListener { unlinks += it })
        // PHONEPE goes through the server, so the listener gets Loading and then a Complete that
        // carries the unlinkWallet message.
        idleUntil { unlinks.size == 2 }
        assertEquals("unlinked", (unlinks[1] as Response.Complete).data.message)
    }

    @Test
    fun aFailedDebitReportsItsError() {
        // A 500 status with an errors body turns into an Error as the second event, and the one
        // request sent still names the wallet.
        answering(500, """{"errors":[{"message":"down"}]}""")
        WalletActions.payOrAutoDebit(host, 7, base64Request, "sum", Wallet.MOBIKWIK, 20.0, null, ResponseListener { payments += it })
        idleUntil { payments.size == 2 }
        assertTrue(payments[1] is Response.Error)
        assertTrue(requests.single().contains("MOBIKWIK"))
    }
}
