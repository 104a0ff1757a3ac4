/*
 * Opens CreateWalletSuccessFragment in a host activity that records every onboarding step it is
 * told about, and checks where the cross icon leads. The fragment gets its request, payment
 * result, wallet details and wallet info through applyArguments. Without the JIT flag the cross
 * icon reports PaymentCompleted with the payment result, and with the flag it reports
 * OnboardingCompleted with the details. When the details are null, a tap reports nothing. The
 * tests also check the analytics payloads, read back through the events rule, and the browser
 * intent sent by the get-app button.
 */
package com.alralin.ui.onboarding

import android.content.Intent
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ScreenArguments
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.Android
import com.alralin.commons.wallets.DownloadLink
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.KycInfo
import com.alralin.commons.wallets.Section
import com.alralin.commons.wallets.SubSection
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletMetaMapDetails
import o.TransportEvents
import o.WalletSuccessBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.OnboardingStep
import shared.OnboardingStepListener

@RunWith(RobolectricTestRunner::class)
class CreateWalletSuccessFragmentTest {
    /**
     * event(name) on this rule returns a recorded payload as a string, and the tests search it for
     * JSON fragments.
     */
    @get:Rule
    val events = TransportEvents()

    class HostActivity : AppCompatActivity(), OnboardingStepListener {
        // Steps are kept in the order they arrive, so a test can compare the whole list, including
        // its length.
        val destinations = mutableListOf<OnboardingStep>()
        override fun onOnboardingStep(onboardingStep: OnboardingStep) { destinations += onboardingStep }
    }

    /**
     * The customer id c1 in the encoded request comes back as the userID of the landing event.
     */
    private val request = Base64.encodeToString("""{"merchantKey":"m","accountKey":"a","customer":{"id":"c1"}}""".toByteArray(), Base64.URL_SAFE)
    private val result = PaymentResult(1, "SUCCESS", "order-1", 100.0, "t-1", null, null, "WALLET", "INR")
    /**
     * The balance 250.5 and the bonus 50.0 are checked in the landing event. The Android link has
     * no store entry, so the get-app test expects the plain download URL.
     */
    private val details = WalletDetails(
        Wallet.ALRALIN, true, 250.5,
        walletMetaMapDetails = WalletMetaMapDetails(
            bonus = 50.0, availableAmount = 120.0,
            download = DownloadLink(Android(download = "https://download.example/wallet.apk", store = null), null),
            sections = listOf(Section("Benefits", listOf(SubSection("Fast", null), SubSection("Safe", null)))),
            winningAmount = 30.0
        )
    )

    /**
     * walletDetails defaults to the shared details, and the third test passes null to check the
     * inert case.
     */
    private fun show(withJit: Boolean, walletDetails: WalletDetails? = details): Pair<HostActivity, CreateWalletSuccessFragment> {
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        // The Material theme is set before setup(), so it is already in place when onCreate
        // inflates the fragment's views.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val info = DreamXWalletInfo(KycInfo("PAN", "A", "B", "2000-01-01"), withJit, 10.0)
        val fragment = CreateWalletSuccessFragment()
        fragment.applyArguments(ScreenArguments.CreateWalletSuccessFragmentArguments(request, result, walletDetails, info))
        // commitNow attaches the fragment at once, so requireView() works as soon as show returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun crossIconLeadsToThePaymentStatusWithoutJitAndToTheWalletHomeWithIt() {
        val (activity, fragment) = show(withJit = false)
        val binding = WalletSuccessBinding.bind(fragment.requireView())
        assertEquals("Benefits", binding.benefitsHeading.text.toString())
        assertEquals(2, binding.benefitsList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.bonusText.visibility)
        binding.crossIcon.performClick()
        // Without JIT the step carries the payment result (order-1), not the wallet details.
        assertEquals(listOf(OnboardingStep.PaymentCompleted(result)), activity.destinations)
        // The screen's landing and the tap go out through the wallet analytics, with the order and the balances.
        val landed = events.event("CreateWalletOnboardingStatusLanded")
        listOf("\"status\":\"success\"", "\"wrapperOrderId\":\"order-1\"", "\"dreamXwalletBalance\":250.5", "\"bonus\":50.0", "\"userID\":\"c1\"")
            .forEach { assertTrue(landed, landed.contains(it)) }
        assertTrue(events.event("CreateWalletOnboardingStatusInteracted").contains("\"selection\":\"Done\""))

        // A second host is built within the same test. Its list starts empty, so it holds only the
        // JIT tap's step.
        val (jitActivity, jitFragment) = show(withJit = true)
        val jitBinding = WalletSuccessBinding.bind(jitFragment.requireView())
        assertEquals(View.VISIBLE, jitBinding.jitBalanceGroup.visibility)
        jitBinding.crossIcon.performClick()
        // With JIT the step carries the wallet details instead of the payment result.
        assertEquals(listOf(OnboardingStep.OnboardingCompleted(details)), jitActivity.destinations)
    }

    @Test
    fun withoutWalletDetailsTheButtonsStayInert() {
        val (activity, fragment) = show(withJit = false, walletDetails = null)
        WalletSuccessBinding.bind(fragment.requireView()).crossIcon.performClick()
        // With no details, the tap must leave the step list empty.
        assertEquals(emptyList<OnboardingStep>(), activity.destinations)
    }

    @Test
    fun withoutAStoreLinkTheAppIsDownloadedFromTheDetailsLink() {
        val (activity, fragment) = show(withJit = false)
        WalletSuccessBinding.bind(fragment.requireView()).getAppButton.performClick()
        // nextStartedActivity returns the intent the button started.
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://download.example/wallet.apk", started.dataString)
        // A null package leaves the choice of app to the system, and the URL is the Android
        // download link because the store entry is null.
        assertNull(started.`package`)
    }
}
