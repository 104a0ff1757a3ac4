/*
 * Drives CardActivity through the two ways CardFacade opens it, with the card save and the BIN
 * look-up answered by serveLocally. openCardScreen starts the flow from a bare host with request
 * code 5 and builds the screen from the started intent. startCardFlow opens it for adding a card
 * without a CVV field, and startCardActivity opens it for paying with one. The tests type into the
 * number, expiry and CVV fields and follow whether the addCard button is enabled. A save either
 * finishes the screen with RESULT_OK or leaves it open for another try.
 */
package com.alralin.ui.card

import android.app.Activity
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.lib.dreampay.R
import o.CardFacade
import o.CardRepository
import o.idleUntil
import o.serveLocally
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.EligibilityRepository

@RunWith(RobolectricTestRunner::class)
class AddCardFlowTest {
    private val base64Request = Base64.encodeToString(
        """{"merchantKey":"m-1","accountKey":"a-1","amount":10.0,"customer":{"id":"c-1"}}""".toByteArray(),
        Base64.URL_SAFE or Base64.NO_WRAP
    )
    /**
     * Every request body the local server received, joined in one string, so assertions can search
     * the JSON the screen sent.
     */
    private val sent = StringBuilder()

    // The card calls answer locally: the card save with `saveAnswer`, the BIN look-up with an error.
    private fun serveGraphQl(saveAnswer: String) {
        serveLocally(
            CardRepository::class.java to "graphQl\$delegate",
            EligibilityRepository::class.java to "paymentService\$delegate"
        ) {
            sent.append(it)
            // Only a request mentioning SaveCardMutation gets saveAnswer; any other request, the
            // BIN look-up included, gets a GraphQL errors body.
            200 to if (it.contains("SaveCardMutation")) saveAnswer else """{"errors":[{"message":"none"}]}"""
        }
    }

    // Opens the card screen as the app does, through the card facade, for the host's request code.
    private fun openCardScreen(start: (Activity, Int, String, String) -> Unit): CardActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Request code 5, the Base64 request and the checksum, in the order the facade methods
        // take them.
        start(host, 5, base64Request, "sum-1")
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(5, started.requestCode)
        return Robolectric.buildActivity(CardActivity::class.java, started.intent).setup().get()
    }

    private fun CardActivity.enterCard(number: String, expiry: String) {
        requireViewById<EditText>(R.id.cardNumber).setText(number)
        requireViewById<EditText>(R.id.validityNumber).setText(expiry)
    }

    /**
     * Returns the button so a test can check whether it came back on.
     */
    private fun CardActivity.proceedAndWait(): Button = requireViewById<Button>(R.id.addCard).apply {
        performClick()
        // Saving turns the button off; the answer finishes the screen or turns the button on again.
        idleUntil { this@proceedAndWait.isFinishing || isEnabled }
    }

    @Test
    fun addCardFlowSavesTheEnteredCardAndFinishesOk() {
        serveGraphQl("""{"data":{"saveCard":{"__typename":"SaveCard","token":"tok-9"}}}""")
        val activity = openCardScreen(CardFacade::startCardFlow)
        // Adding a card collects no CVV.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.cvvLayout).visibility)

        activity.enterCard("4111111111111111", "12/30")
        // With no CVV field shown, a valid number and expiry already turn the button on.
        assertTrue(activity.requireViewById<Button>(R.id.addCard).isEnabled)
        activity.proceedAndWait()

        // The expiry 12/30 is expected to be sent split into month 12 and year 30, both as
        // strings.
        assertTrue(sent.toString(), sent.contains("SaveCardMutation") && sent.contains("\"month\":\"12\"") && sent.contains("\"year\":\"30\""))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aRefusedSaveKeepsTheScreenAndBackCancels() {
        serveGraphQl("""{"errors":[{"message":"card refused"}]}""")
        val activity = openCardScreen(CardFacade::startCardFlow)
        activity.enterCard("4111111111111111", "12/30")

        val proceed = activity.proceedAndWait()

        assertFalse(activity.isFinishing)
        // The button comes back on after the refusal, so the card can be sent again.
        assertTrue(proceed.isEnabled)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun payingNeedsAnUnexpiredExpiryAValidCvvAndAValidNumber() {
        serveGraphQl("{}")
        val activity = openCardScreen(CardFacade::startCardActivity)
        val proceed = activity.requireViewById<Button>(R.id.addCard)
        val card = activity.requireViewById<EditText>(R.id.cardNumber)
        val expiry = activity.requireViewById<EditText>(R.id.validityNumber)
        val cvv = activity.requireViewById<EditText>(R.id.cvvNumber)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.cvvLayout).visibility)

        // An expiry of 01/20 is expected to count as expired and a two-digit CVV as invalid, so
        // the button stays off.
        activity.enterCard("4111111111111111", "01/20")
        cvv.setText("12")
        assertFalse(proceed.isEnabled)
        // Leaving a field that holds an invalid value shows its error.
        expiry.requestFocus()
        // Focusing the CVV takes focus from the expiry field, which then shows its error; focusing
        // the card number then does the same for the CVV.
        cvv.requestFocus()
        assertEquals(activity.getString(R.string.dpay_exp_error), activity.requireViewById<TextInputLayout>(R.id.validityLayout).error)
        card.requestFocus()
        assertEquals(activity.getString(R.string.dpay_cvv_error), activity.requireViewById<TextInputLayout>(R.id.cvvLayout).error)

        expiry.setText("12/30")
        cvv.setText("123")
        // With expiry 12/30, CVV 123 and a valid number, the button turns on.
        assertTrue(proceed.isEnabled)
        // A number that fails the card check turns the button off again.
        card.setText("4111111111111112")
        assertFalse(proceed.isEnabled)
    }

    @Test
    fun aCardWhoseDownHealthBlocksPaymentCannotPayEvenWithoutAHealthMessage() {
        serveLocally(
            CardRepository::class.java to "graphQl\$delegate",
            EligibilityRepository::class.java to "paymentService\$delegate"
        ) {
            // Every request, save or look-up, gets these BIN details: a health that disables
            // payment with an empty message, and a down-health policy that blocks.
            200 to """{"data":{"cardBinDetails":{"__typename":"CardBinDetails","bin":"411111","issuer":"Bank",
                "type":{"__typename":"Type","name":"VISA","cvvLength":[3],"validLength":[16],"artwork":[]},
                "health":{"__typename":"Health","message":"","disablePayment":true,"icon":null,"textColor":"#000000","backgroundColor":"#FFFFFF"},
                "downHealthPolicy":{"__typename":"DownHealthPolicy","shouldBlock":true},"supportsSubscription":false,"consentType":"IMPLICIT",
                "tokenisationMessages":null,"tokenisationKnowMoreDetails":null,"tokenisationEnforcedConsentDetails":null,"preSelectConsent":false}}}"""
        }
        val activity = openCardScreen(CardFacade::startCardActivity)
        val proceed = activity.requireViewById<Button>(R.id.addCard)
        val label = proceed.text.toString()
        activity.requireViewById<EditText>(R.id.cardNumber).setText("4111111111111111")
        // The BIN look-up's answer relabels the button.
        idleUntil { proceed.text.toString() != label }

        activity.requireViewById<EditText>(R.id.validityNumber).setText("12/30")
        activity.requireViewById<EditText>(R.id.cvvNumber).setText("123")
        // Though the expiry and CVV are valid, the button is expected to stay off after this BIN
        // answer.
        assertFalse(proceed.isEnabled)
    }
}
