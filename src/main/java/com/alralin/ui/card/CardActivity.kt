/*
 * Hosts a card payment screen whose content is chosen by an integer flow extra, which one of three
 * intent builders in the companion sets: plain card entry, card entry with a save request code, or
 * CVV entry for a saved card that carries a token. onCreate copies the extras into fields and
 * then, on first creation only, puts the matching fragment from PaymentFragmentFactory into the
 * container. Any result that reaches onActivityResult is passed straight back to the caller and
 * the activity finishes. Back with an empty fragment back stack logs a cancellation for the save
 * and ACS flows and finishes with a user-cancelled error.
 */
package com.alralin.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.alralin.analytics.PaymentStatus
import com.alralin.cards.CardTransactionType
import com.alralin.commons.ErrorResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithErrorResult
import com.alralin.ui.BaseActivity
import com.lib.dreampay.R
import com.lib.dreampay.databinding.ActivityCardBinding
import internal.PaymentFragmentFactory
import o.CardAnalytics
import o.ToolbarLayoutBinding

class CardActivity : BaseActivity<ActivityCardBinding>() {

    companion object {
        /**
         * Extra keys shared by the intent builders and loadExtras; renaming one side alone makes
         * the lookup miss.
         */
        private const val FLOW = "card_flow"
        private const val BASE64_REQUEST = "base64_request"
        private const val CHECKSUM = "checksum"
        private const val CARD_TOKEN = "card_token"

        // Values stored under FLOW, selecting which fragment is shown
        private const val CARD_ONLY = 1
        private const val SAVE_CARD = 2
        private const val SAVED_CARD_ACS = 3

        /**
         * Builds the card-only intent; it adds no card token extra.
         */
        fun createIntent(context: Context, base64Request: String, checksum: String): Intent {
            return Intent(context, CardActivity::class.java).apply {
                putExtra(FLOW, CARD_ONLY)
                putExtra(BASE64_REQUEST, base64Request)
                putExtra(CHECKSUM, checksum)
            }
        }

        fun createSaveCardIntent(
            context: Context,
            base64Request: String,
            checksum: String
        ): Intent {
            return Intent(context, CardActivity::class.java).apply {
                putExtra(FLOW, SAVE_CARD)
                putExtra(BASE64_REQUEST, base64Request)
                putExtra(CHECKSUM, checksum)
            }
        }

        /**
         * The only builder that adds CARD_TOKEN, which the ACS flow passes on to the CVV fragment.
         */
        fun createAcsIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            cardToken: String
        ): Intent {
            return Intent(context, CardActivity::class.java).also {
                it.putExtra(FLOW, SAVED_CARD_ACS)
                it.putExtra(BASE64_REQUEST, base64Request)
                it.putExtra(CHECKSUM, checksum)
                it.putExtra(CARD_TOKEN, cardToken)
            }
        }
    }

    /**
     * Stays 0 when no flow extra is present, and 0 matches no branch in showFlowFragment, so no
     * fragment is added.
     */
    private var cardFlow = 0
    private var base64Request = ""
    private var checksum = ""
    /**
     * Request codes handed to the fragments; onActivityResult does not check them and forwards
     * every result.
     */
    private val saveRequestCode: Int = 987
    private val acsRequestCode = 654

    private val flow by lazy {
        intent.getSerializableExtra("flow")?.toString() ?: ""
    }

    /**
     * Lazy, so it is read on first use in showFlowFragment, once the intent is available.
     */
    private val cardToken by lazy {
        intent.extras?.getString(CARD_TOKEN) ?: ""
    }

    override val bindingInflater: (LayoutInflater) -> ActivityCardBinding = ActivityCardBinding::inflate


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before showFlowFragment, which reads cardFlow, base64Request and checksum.
        loadExtras()
        // On recreation the fragment manager restores the existing fragment, and replacing it
        // again would discard its state.
        if (savedInstanceState == null) {
            showFlowFragment()
        }
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupToolbar()

    }

    override fun getToolbarLayout(): ToolbarLayoutBinding {
        return binding.toolbarLayout
    }

    private fun loadExtras() {
        intent.extras?.let { bundle ->
            cardFlow = bundle.getInt(FLOW, 0)
            if (bundle.containsKey(BASE64_REQUEST)) {
                base64Request = bundle.getString(BASE64_REQUEST, "")
            }
            if (bundle.containsKey(CHECKSUM)) {
                checksum = bundle.getString(CHECKSUM, "")
            }
        }
    }

    private fun showFlowFragment() {
        when (cardFlow) {
            CARD_ONLY -> supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container,
                PaymentFragmentFactory.addCardFragment(base64Request, checksum)
            ).commit()
            SAVE_CARD -> supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container,
                PaymentFragmentFactory.addCardFragment(base64Request, checksum, saveRequestCode)
            ).commit()
            SAVED_CARD_ACS -> supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container,
                PaymentFragmentFactory.cvvFragment(base64Request, checksum, acsRequestCode, cardToken)
            ).commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards resultCode and data unchanged for any requestCode, so the caller sees the child
        // screen's outcome.
        setResult(resultCode, data)
        finish()
    }

    override fun onBackPressed() {
        // Zero entries means the flow fragment is the root screen, so back leaves the payment;
        // otherwise back only pops a fragment.
        if (supportFragmentManager.backStackEntryCount == 0) {
            // CARD_ONLY logs nothing; only the save and ACS flows report a cancelled payment
            // status.
            when (cardFlow) {
                SAVE_CARD -> CardAnalytics.INSTANCE.logPaymentStatus(
                    base64Request.asAuthModel(),
                    CardTransactionType.SAVE_CARD_AND_PAY,
                    PaymentStatus.CANCELLED,
                    true
                )
                SAVED_CARD_ACS -> CardAnalytics.INSTANCE.logPaymentStatus(
                    base64Request.asAuthModel(),
                    CardTransactionType.ACS,
                    PaymentStatus.CANCELLED,
                    true
                )
            }
            // Reports the cancellation to the caller as an error result instead of a normal back
            // finish.
            finishWithErrorResult(this, ErrorResult.userCancelled())
        } else {
            super.onBackPressed()
        }
    }
}
