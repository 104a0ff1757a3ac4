/*
 * Drives PaymentBridge through a UPI-app payment and a wallet payment from a Robolectric activity,
 * using a URL-safe Base64 JSON order as the request. The UPI case registers a package that answers
 * upi view intents, runs io work on the trampoline scheduler, and checks that nothing starts until
 * the main looper is idled, after which the SDK's UPI screen starts with the given request code.
 * The wallet case runs the feature's tasks inline and checks that the wallet link screen opens.
 */
package o

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.util.Base64
import com.alralin.commons.wallets.Wallet
import com.alralin.upi.UpiActivity
import com.alralin.ui.wallets.WalletLinkActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PaymentBridgeTest {
    private val request = Base64.encodeToString(
        """{"merchantKey":"m1","accountKey":"a1","amount":120.0,"orderNumber":"ord-1","customer":{"id":"c1"}}""".toByteArray(),
        Base64.URL_SAFE or Base64.NO_WRAP
    )

    @After
    fun resetSchedulers() {
        // Restores RxJava's default schedulers so the trampoline override does not carry into
        // other tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun aUpiAppPaymentIsQueuedOnTheFeaturesDispatcherAndOpensTheSdksUpiScreen() {
        // Trampoline runs io work on the calling thread, so only main-looper posts remain to be
        // driven.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val app = ComponentName("com.example.bankapp", "com.example.bankapp.Pay")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(app)
            // A view filter with the upi scheme makes the registered package resolvable as a UPI
            // app.
            addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("upi") })
        }
        CLObject.init(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bridge = PaymentBridge(PaymentFeature())

        bridge.payWithUpiApp(host, 31, request, "checksum", "com.example.bankapp")
        // Nothing has started yet; the start is still queued.
        assertNull(shadowOf(host).peekNextStartedActivityForResult())
        // The looper is idled twice so that work posted while the first pass drains also runs.
        ShadowLooper.idleMainLooper()
        ShadowLooper.idleMainLooper()

        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(31, started.requestCode)
        assertEquals(UpiActivity::class.java.name, started.intent.component!!.className)
    }

    @Test
    fun aWalletPaymentLinksTheWalletFirst() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The executor lambda runs each task immediately, so the start happens before
        // payWithWallet returns.
        PaymentBridge(PaymentFeature { it.run() }).payWithWallet(host, 7, request, "checksum", Wallet.PAYTM)

        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        assertEquals(WalletLinkActivity::class.java.name, started.intent.component!!.className)
    }
}
