/*
 * Exercises CvvFragment, the CVV step of CardActivity for a saved card, from
 * CardFacade.startSavedCardActivity to the card payment page it starts. open() answers the saved
 * card query locally and builds the screen from the started intent. It then waits until the card
 * is shown or a snackbar appears, so it returns after loaded and after failed fetches. The consent
 * fields decide what Pay does: implicit consent pays at once, while unchecked explicit consent
 * either pays without consent or first goes through the tokenisation sheet and its final appeal.
 */
package com.alralin.ui.card

import android.app.Activity
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alralin.cards.CardWebViewActivity
import com.alralin.commons.HealthStatus
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.InstrumentHealth
import com.alralin.commons.cards.SavedCardModel
import com.lib.dreampay.R
import core.FragmentCvvBinding
import o.CardFacade
import o.CardRepository
import o.serveLocally
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CvvFragmentTest {
    private val requests = mutableListOf<String>()

    /**
     * A new snackbar manager, as a new process has: the one per process still holds an earlier test's snackbar,
     * whose timeout went with that test's looper, and holds this test's snackbar only weakly (a GC loses it)
     * while it waits for that one to leave.
     */
    @Before
    fun newSnackbarManager() {
        // Sets the manager's static instance to null by reflection, so the next snackbar gets a
        // fresh manager.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /** The saved card query's answer: a VISA credit card of Bank, with the given consent fields. */
    private fun savedCard(consent: String) = """{"data":{"savedCard":{"__typename":"SavedCard",
        "cardNumber":"XXXX-XXXX-XXXX-1111","expiry":{"__typename":"Expiry","year":"2030","month":"7","isExpired":false},
        "type":{"__typename":"Type","name":"VISA","artwork":[]},"issuer":"Bank","category":"CREDIT","nickname":null,
        "nameOnCard":"A B","tokenisationMessages":null,"tokenisationKnowMoreDetails":null,$consent}}}"""

    /**
     * The consent fields of an implicit-consent card, with no enforced consent details and nothing
     * preselected.
     */
    private val implicitConsent = """"consentType":"IMPLICIT","tokenisationEnforcedConsentDetails":null,"preSelectConsent":false"""

    /** Opens the CVV screen for token tok-1, its card query answered with code and body. */
    private fun open(code: Int, body: String): Pair<CvvFragment, FragmentCvvBinding> {
        // Each request is recorded, so a test can check that the single card query carried the
        // token and the checksum.
        serveLocally(CardRepository::class.java to "graphQl\$delegate") { requests += it; code to body }
        val request = Base64.encodeToString(
            """{"merchantKey":"m-1","accountKey":"a-1","amount":99.0,"customer":{"id":"c-1"}}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
        // As the app opens it: the card facade's saved card payment, whose card screen shows the CVV step.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val health = InstrumentHealth(HealthStatus.UP, null, false, "", null)
        // The card number shown comes from the saved card query: after a failed query it stays
        // empty, even though this model has one.
        CardFacade.startSavedCardActivity(host, 5, request, "sum-1", SavedCardModel(
            "XXXX-XXXX-XXXX-1111", "CREDIT", "tok-1", "7", "2030", "Bank", "VISA", null, null, null, true, null, null, health))
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(CardActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CvvFragment>().single()
        val binding = FragmentCvvBinding.bind(fragment.requireView())
        // Polls for up to ten seconds, advancing the main looper by 10 ms at a time so delayed
        // posts also run; an empty card number with no snackbar means the answer hasn't arrived
        // yet.
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (binding.cardLayout.cardNumber.text.isEmpty() && snackbarText(fragment) == null && System.nanoTime() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        }
        return fragment to binding
    }

    private fun snackbarText(fragment: CvvFragment) = fragment.requireActivity().window.decorView
        .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** The card page the screen started for the card screen's ACS request code: its CVV, token and consent. */
    private fun startedPayment(fragment: CvvFragment): Triple<String?, String?, Any?>? {
        // Null when the screen started nothing, which the no-payment tests rely on; otherwise the
        // started intent is consumed and checked for request code 654 and the card page.
        val started = shadowOf(fragment.requireActivity()).nextStartedActivityForResult ?: return null
        assertEquals(654, started.requestCode)
        assertEquals(CardWebViewActivity::class.java.name, started.intent.component!!.className)
        val intent = started.intent
        return Triple(intent.getStringExtra("cvv"), intent.getStringExtra("card_token"), intent.getSerializableExtra("consent_type"))
    }

    private fun sheet(fragment: CvvFragment, tag: String): DialogFragment {
        // Runs pending transactions first, so a sheet whose show was committed but not yet
        // executed is found by its tag; the cast fails the test if no fragment has that tag.
        fragment.childFragmentManager.executePendingTransactions()
        return fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    @Test
    fun theSavedCardIsShownAndPaidWithTheEnteredCvv() {
        val (fragment, binding) = open(200, savedCard(implicitConsent))

        assertEquals("•••• •••• •••• 1111", binding.cardLayout.cardNumber.text.toString())
        assertEquals("Bank Credit Card", binding.cardLayout.cardType.text.toString())
        // The amount 99.0 from the request is shown as ₹99.
        assertEquals("Pay ₹99", binding.payButton.text.toString())
        assertTrue(requests.single().contains("tok-1") && requests.single().contains("sum-1"))

        binding.cvvInput.setText("123")
        assertTrue(binding.payButton.isEnabled)
        binding.payButton.performClick()

        assertEquals(Triple("123", "tok-1", ConsentType.IMPLICIT), startedPayment(fragment))
    }

    @Test
    fun onlyAThreeDigitCvvIsPaid() {
        val (fragment, binding) = open(200, savedCard(implicitConsent))

        binding.cvvInput.setText("1234")
        assertFalse(binding.payButton.isEnabled)
        // performClick runs the click listener even on a disabled button, so the screen's own CVV
        // check is reached; the one-second idle lets the snackbar show.
        binding.payButton.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(fragment.getString(R.string.dpay_cvv_error), snackbarText(fragment))
        assertNull(startedPayment(fragment))
    }

    @Test
    fun explicitConsentLeftUncheckedAsksBeforePayingAndADeclinedSaveSendsNoConsent() {
        val (fragment, binding) = open(200, savedCard(""""consentType":"EXPLICIT","preSelectConsent":false,
            "tokenisationEnforcedConsentDetails":{"__typename":"TokenisationEnforcedConsentDetails","headerText":"Save your card",
            "longMessages":[],"bulletPointers":[],"artwork":null,
            "finalAppealDetails":{"__typename":"FinalAppealDetails","title":"Sure?","message":"Saved cards pay faster"}}"""))
        binding.cvvInput.setText("123")
        binding.payButton.performClick()
        // Nothing starts yet: with explicit consent unchecked and enforced details present, Pay
        // opens the tokenisation sheet instead.
        assertNull(startedPayment(fragment))

        // The tokenisation sheet's second action leads to the final appeal, whose second button pays without saving.
        sheet(fragment, "TKMBS").requireView().findViewById<View>(R.id.know_more_view)!!.performClick()
        sheet(fragment, "DPBS").requireView().findViewById<View>(R.id.secondary_button)!!.performClick()

        assertEquals(Triple("123", "tok-1", ConsentType.NONE), startedPayment(fragment))
        // Declining leaves the consent box unchecked and sends ConsentType.NONE.
        assertFalse(binding.consentView.isConsentChecked())
    }

    @Test
    fun explicitConsentLeftUncheckedWithoutASaveSheetPaysWithoutConsent() {
        val (fragment, binding) = open(200, savedCard(""""consentType":"EXPLICIT","tokenisationEnforcedConsentDetails":null,"preSelectConsent":false"""))
        binding.cvvInput.setText("123")
        binding.payButton.performClick()

        assertEquals(Triple("123", "tok-1", ConsentType.NONE), startedPayment(fragment))
    }

    @Test
    fun aRefusedCardFetchShowsTheErrorAndNothingToPay() {
        val (fragment, binding) = open(500, "{}")

        // The 500 answer ends the wait in open() through the snackbar, with no card number shown.
        assertEquals(fragment.getString(R.string.dpay_card_fetch_failed), snackbarText(fragment))
        assertEquals("", binding.cardLayout.cardNumber.text.toString())
        binding.cvvInput.setText("123")
        binding.payButton.performClick()
        assertNull(startedPayment(fragment))
    }
}
