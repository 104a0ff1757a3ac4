/*
 * Runs a card payment in its own screen, taking every input from intent extras that the companion
 * factories write under the same keys the lazy properties read. On first creation the stored flow
 * picks a new-card or saved-card payment, and the parameters go to DortarixCardsManager along with
 * resultListener. A Complete or Error response finishes the activity with that result. After
 * recreation no payment is started, and only the manager's paymentListener is pointed back at this
 * instance.
 */
package com.alralin.cards.dortarix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alralin.cards.dortarix.DortaRixCardFlow.PAY_NEW_CARD
import com.alralin.cards.dortarix.DortaRixCardFlow.PAY_SAVED_CARD
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import common.DortaRixCardBinding
import o.DortarixCardsManager

public class DortaRixCardActivity : FragmentActivity() {

    /**
     * Each extra is read once, on first access; a missing string extra becomes an empty string.
     */
    private val base64String: String by lazy {
        intent.extras?.getString("base_64") ?: ""
    }

    private val checkSum: String by lazy {
        intent.extras?.getString("check_sum") ?: ""
    }

    /**
     * Only newCardIntent writes this extra, so on the saved-card path it is null.
     */
    private val cardDetails: CardDetails? by lazy {
        intent.extras
            ?.getSerializable("card_details") as? CardDetails
    }

    /**
     * Falls back to ConsentType.NONE when the extra is missing or is not a ConsentType.
     */
    private val consentType: ConsentType by lazy {
        intent.extras
            ?.getSerializable("consent_type") as? ConsentType ?: ConsentType.NONE
    }

    private val cardToken: String by lazy {
        intent.extras?.getString("card_token") ?: ""
    }

    /**
     * Unlike the other extras this one has no default, so the intent must come from one of the
     * factories, which both set it.
     */
    private val cardFlow: DortaRixCardFlow by lazy {
        intent.extras
            ?.getSerializable("card_flow") as DortaRixCardFlow
    }

    /**
     * Only savedCardIntent writes this flag; on the new-card path it reads as false.
     */
    private val isCvvLess: Boolean by lazy {
        intent.extras?.getBoolean("isCvvLess") ?: false
    }

    private val cvv: String by lazy {
        intent.extras?.getString("cvv") ?: ""
    }

    /**
     * Any response that is neither Complete nor Error leaves the activity open.
     */
    private val resultListener = object : ResponseListener<PaymentResult> {
        override fun onEvent(response: Response<PaymentResult>) {
            if (response is Response.Complete) {
                finishWithCompleteResult(response.data)
            } else if (response is Response.Error) {
                finishWithErrorResult(response.throwable)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DortaRixCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flow starts only on the first onCreate; a recreation with a saved state does not
        // start the payment again.
        if (savedInstanceState == null) {
            startFlow()
        } else {
            // The listener object belongs to this instance, so pointing the manager at it lets a
            // pending result finish the current activity.
            DortarixCardsManager.paymentListener = resultListener
        }
    }

    // Starts the payment for the flow chosen when the intent was built
    private fun startFlow() {
        when (cardFlow) {
            PAY_NEW_CARD -> {
                startNewCardFlow()
            }
            PAY_SAVED_CARD -> {
                getInfo()
            }
            else -> {}
        }
    }

    /**
     * Runs the saved-card payment with the token and cvv extras; cardDetails is not passed on this
     * path.
     */
    private fun getInfo() {
        DortarixCardsManager.startSavedCardPayment(
            this@DortaRixCardActivity,
            base64String,
            checkSum,
            cardToken,
            cvv,
            consentType,
            isCvvLess,
            resultListener
        )
    }

    companion object {

        /**
         * Writes no cvv, card_token or isCvvLess extras, so on this path those read as empty
         * strings and false.
         */
        fun newCardIntent(
            context: Context,
            base64String: String,
            checkSum: String,
            cardDetails: CardDetails,
            consentType: ConsentType,
        ): Intent {
            val intent = Intent(context, DortaRixCardActivity::class.java)
            intent.putExtra("base_64", base64String)
            intent.putExtra("check_sum", checkSum)
            intent.putExtra("card_details", cardDetails)
            intent.putExtra("consent_type", consentType)
            intent.putExtra("card_flow", PAY_NEW_CARD)
            return intent
        }

        /**
         * Writes no card_details, so the saved-card path never reads a CardDetails object.
         */
        fun savedCardIntent(
            context: Context,
            base64String: String,
            checkSum: String,
            cvv: String,
            cardToken: String,
            consentType: ConsentType,
            isCvvLess: Boolean
        ): Intent {
            val intent = Intent(context, DortaRixCardActivity::class.java)
            intent.putExtra("base_64", base64String)
            intent.putExtra("check_sum", checkSum)
            intent.putExtra("consent_type", consentType)
            intent.putExtra("cvv", cvv)
            intent.putExtra("card_token", cardToken)
            intent.putExtra("card_flow", PAY_SAVED_CARD)
            intent.putExtra("isCvvLess", isCvvLess)
            return intent
        }
    }

    private fun startNewCardFlow() {
        // PAY_NEW_CARD is set only by newCardIntent, which always writes card_details, so this
        // value is expected to be non-null.
        val details = cardDetails!!

        DortarixCardsManager.startNewCardPayment(
            activity = this@DortaRixCardActivity,
            base64String = base64String,
            checksum = checkSum,
            cardDetails = details,
            consentType = consentType,
            listener = resultListener
        )
    }
}
