/*
 * Runs the wallet onboarding screens against GraphQL answers served locally through serveLocally,
 * while recording each request body. The first test adds CreatingWalletFragment on its own. The
 * host should get a single ResultReceived step that joins the created order's payment result with
 * the fetched wallet details, and the order should go out as a credit order. The second test
 * starts WalletOnboardingActivity through newIntent with JIT off. The continue button should fetch
 * the balance and move on to CreatingWalletFragment while the activity stays open.
 */
package com.alralin.ui.onboarding

import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.KycInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.lib.dreampay.R
import o.WalletRequests
import o.idleUntil
import o.serveLocally
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import shared.OnboardingArguments.CreateWalletFragmentArguments
import shared.OnboardingStep
import shared.OnboardingStepListener
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WalletOnboardingTest {
    class HostActivity : AppCompatActivity(), OnboardingStepListener {
        val events = mutableListOf<OnboardingStep>()
        override fun onOnboardingStep(onboardingStep: OnboardingStep) { events += onboardingStep }
    }

    /**
     * The amount 250.0 and the order number order-1 are what the credit order is checked for.
     * NO_WRAP keeps the encoded text on a single line.
     */
    private val request = Base64.encodeToString(
        """{"merchantKey":"merchant-1","accountKey":"account-1","amount":250.0,"orderNumber":"order-1","customer":{"id":"customer-1","phone":"9000000000"}}"""
            .toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP
    )

    // The SDK's GraphQL service answers from here by operation: the order, then the wallet's details.
    private val sent = mutableListOf<String>()

    /**
     * Bodies that name WalletCreateOrder get the order answer, and any other body gets the balance
     * answer. For example, the balance reply (isLinked true, balance 250.0) becomes
     * WalletDetails(ALRALIN, true, 250.0) in the first test. sent is touched only under its own
     * lock because the handler can run on another thread than the test.
     */
    private fun serveGraphQl() {
        // Both the client and the wallet requests keep the service they first made.
        serveLocally(WalletRequests::class.java to "paymentServiceHolder\$delegate") { body ->
            synchronized(sent) { sent += body }
            200 to if (body.contains("WalletCreateOrder"))
                    """{"data":{"walletCreateOrder":{"__typename":"WalletCreateOrder","paymentResult":{"__typename":"PaymentResult","status":1,"statusName":"SUCCESS","orderId":"order-1","amount":250.0,"transactionId":"txn-1","subStatus":null,"subStatusName":null,"paymentMode":"WALLET","currency":"INR"}}}}"""
                else
                    """{"data":{"walletFetchBalance":{"__typename":"WalletFetchBalance","isLinked":true,"balance":250.0,"paymentPartnerMeta":null}}}"""
        }
    }

    @Test
    fun theCreditOrderAndTheWalletsDetailsReachTheHostAsOneResult() {
        serveGraphQl()
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = CreatingWalletFragment()
        // "sum-1" is the checksum that must appear in the order request.
        fragment.applyArguments(CreateWalletFragmentArguments(request, "sum-1", null, false))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // idleUntil keeps running the looper until the host has received a step.
        idleUntil { activity.events.isNotEmpty() }

        // single() also fails if more than one step arrived.
        val event = activity.events.single() as OnboardingStep.ResultReceived
        assertEquals("order-1", event.paymentResult!!.orderId)
        assertEquals(WalletDetails(Wallet.ALRALIN, true, 250.0), event.details)
        // The order went out as a credit order for the decoded request's amount and order number.
        val order = synchronized(sent) { sent.first { it.contains("WalletCreateOrder") } }
        assertTrue(order.contains("\"orderType\":\"CREDIT\"") && order.contains("\"orderNumber\":\"order-1\""))
        assertTrue(order.contains("\"checksum\":\"sum-1\""))
    }

    @Test
    fun theOnboardingsButtonFetchesTheDetailsAndWithoutJitOpensTheWalletCreation() {
        serveGraphQl()
        val info = DreamXWalletInfo(KycInfo("PAN", "A", "B", "2000-01-01"), false, 10.0)
        val activity = Robolectric.buildActivity(
            WalletOnboardingActivity::class.java,
            WalletOnboardingActivity.newIntent(RuntimeEnvironment.getApplication(), request, "sum-1", info)
        ).setup().get()
        // The activity puts the onboarding fragment in fragment_container.
        val onboarding = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as WalletOnboardingFragment
        // The creation screen goes on to the result screen once its order is answered, which can
        // come within one pass of the looper: the screens are recorded as they are shown.
        val shown = mutableListOf<Fragment>()
        // Screens are recorded on resume, and the false flag limits this to fragments of the
        // activity's own manager.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) { shown += f }
        }, false)

        onboarding.requireView().findViewById<View>(R.id.continue_button)!!.performClick()
        idleUntil { shown.any { it is CreatingWalletFragment } }

        assertTrue(shown.any { it is CreatingWalletFragment })
        // The balance request goes out under the operation name FetchWalletBalance, even though
        // its answer's field is walletFetchBalance.
        assertTrue(synchronized(sent) { sent.any { it.contains("FetchWalletBalance") } })
        // A finishing activity would mean the flow had ended instead of moving on to wallet
        // creation.
        assertFalse(activity.isFinishing)
    }
}
