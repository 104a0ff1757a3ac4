/*
 * Collects the CVV for a saved card and starts payment with it. When the view is created, the
 * fragment fetches the saved card through a callback: Loading shows a progress dialog, Complete
 * renders the card, consent view and pay button, and Error shows a message. A text watcher enables
 * the pay button only at the exact CVV length. A pay tap then validates, logs and calls
 * proceedWithPayment, which either pays at once or, for EXPLICIT consent with the box unchecked,
 * opens a tokenisation sheet. That sheet's callbacks, and those of an optional final-appeal sheet,
 * all end in payWithSavedCard. savedCardDetails is the shared state, and every path that pays does
 * nothing while it is still null.
 */
package com.alralin.ui.card

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.alralin.commons.ActionDetails
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardDetails
import com.alralin.commons.hideKeyboard
import com.alralin.commons.showKeyboard
import com.alralin.commons.storage.SharedPreferencesStorage
import com.alralin.commons.titleCase
import com.alralin.nonui.AlraLin
import com.alralin.ui.ActionMode
import com.alralin.ui.BaseFragment
import com.alralin.ui.bottomsheets.DPayBottomSheet
import com.alralin.ui.bottomsheets.TokenisationBottomSheet
import com.alralin.ui.commons.HyperLinkTextView
import com.alralin.ui.widgets.CardConsentView
import com.alralin.webview.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.CvvClickListener
import app.ScreenArguments
import common.argumentOrDefault
import core.BottomSheetDismissListener
import core.BottomSheetFactory
import core.FragmentCvvBinding
import core.LoadingDialog
import o.CardAnalytics
import o.ConsentLabelFormatter
import core.R
import core.showMessage
import internal.CvvFocusListener
import java.util.Locale

/**
 * Implements the listener interfaces of the bottom sheets it opens, so their button taps and
 * dismissals are delivered to the override methods near the end of this class.
 */
class CvvFragment :

    BaseFragment<FragmentCvvBinding>(),

    BottomSheetDismissListener,

    TokenisationBottomSheet.OnTokenizationKnowMoreCtaClickListener,

    DPayBottomSheet.DPayBottomSheetButtonClickListener {

    /**
     * Empty by default; sent both with the saved-card fetch and with the final payment call.
     */
    private var checksum: String by argumentOrDefault("checksum", "")

    /**
     * Identifies which saved card the fetch returns; it is read only by fetchSavedCardDetails.
     */
    private var cardToken: String by argumentOrDefault("card_token", "")

    /**
     * Given to the final-appeal sheet; the primary and secondary callbacks receive a result code
     * but do not look at it.
     */
    private var requestCode = 768

    /**
     * Result code for the know-more action sheet.
     */
    private val actionRequestCode = -1

    /**
     * Exact length the CVV must have: "12" and "1234" both keep the pay button disabled, while
     * "123" enables it.
     */
    private val cvvLength: Int = 3

    /**
     * Created in onViewCreated before the fetch starts, so the Loading event always finds it
     * initialised.
     */
    private lateinit var progressable: LoadingDialog

    /**
     * Sent with the payment-attempt event; it turns false after the first payWithSavedCard call
     * that had an activity.
     */
    private var isFirstPayment = true

    /**
     * Stays null until the fetch completes, so taps that arrive before then cannot pay.
     */
    private var savedCardDetails: SavedCardDetails? = null

    /**
     * Evaluated once on first access, and null if the fragment had no context at that moment.
     */
    private val preferenceStorage by lazy {

        context?.let { SharedPreferencesStorage(it) }

    }

    /**
     * Handed unchanged to the payment call.
     */
    private var callerRequestCode: Int by argumentOrDefault("req_code", 0)

    /**
     * Decoded with asAuthModel for analytics events and for the amount shown on the pay button.
     */
    private var base64Request: String by argumentOrDefault("base64_request", "")

    /**
     * Decoded once and cached; only the payment-attempt event uses it, while the other events
     * decode base64Request again.
     */
    private val authModel by lazy {

        base64Request.asAuthModel()

    }

    /**
     * Overwrites the four argument values. It must run before onViewCreated and before authModel's
     * first access, because the lazy value keeps whatever base64Request held when it was first
     * read.
     */
    fun applyArguments(args: ScreenArguments.CvvFragmentArguments) {

        base64Request = args.base64Request

        checksum = args.checksum

        cardToken = args.cardToken

        callerRequestCode = args.requestCode

    }

    /**
     * A single instance is kept so onDestroyView can remove the same watcher it added.
     */
    private val textWatcher = createTextWatcher()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCvvBinding =

        FragmentCvvBinding::inflate

    /**
     * Wires the listeners and logs the option selection before fetching the card, so the UI is
     * ready when the first response event arrives.
     */
    override fun onViewCreated(

        view: View,

        savedInstanceState: Bundle?

    ) {

        super.onViewCreated(view, savedInstanceState)

        binding.termsText.setOnHyperLinkedTextViewClickListener(

            object : HyperLinkTextView.OnHyperLinkedTextViewClickListener {

                override fun onHyperLinkedTextViewClick() {

                    openTerms()

                }

            }

        )

        progressable = LoadingDialog(context)

        binding.cvvInput.addTextChangedListener(textWatcher)

        // Root taps and focus changes are routed through the companion-object handlers to private
        // methods.
        binding.root.setOnClickListener(CvvClickListener(this))

        binding.cvvInput.onFocusChangeListener = CvvFocusListener(this)

        setToolbarTitle(getString(R.string.dpay_enter_cvv))

        CardAnalytics.INSTANCE

            .logPaymentOptionSelected(

                base64Request.asAuthModel(),

                false

            )

        // The fetch comes last; its Loading event relies on progressable already being set.
        fetchSavedCardDetails()

    }

    /**
     * Losing focus here sets off onCvvFocusChanged(false), which hides the keyboard.
     */
    private fun clearCvvFocus() {

        binding.cvvInput.clearFocus()

    }

    /**
     * Reacts only to focus loss: it moves focus to the root and hides the keyboard. Gaining focus
     * is left to the system.
     */
    private fun onCvvFocusChanged(

        hasFocus: Boolean

    ) {

        if (!hasFocus) {

            binding.root.requestFocus()

            context?.hideKeyboard()

        }

    }

    /**
     * Resize mode makes the window shrink above the keyboard so the CVV field and pay button stay
     * visible.
     */
    override fun onResume() {

        super.onResume()

        activity?.window?.setSoftInputMode(

            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        )

    }

    /**
     * Each response state is handled separately: the dialog is hidden before a card is rendered or
     * an error is shown, and any other response type is ignored.
     */
    private fun fetchSavedCardDetails() {

        AlraLin.getCard().getSavedCardDetails(

            base64Request,

            checksum,

            cardToken,

            object : ResponseListener<SavedCardDetails> {

                override fun onEvent(

                    response: Response<SavedCardDetails>

                ) {

                    when (response) {

                        is Response.Complete<SavedCardDetails> -> {

                            progressable.hide()

                            // Complete carries the card; it is logged as the selected saved card
                            // before it is rendered.
                            val savedCard = response.data as SavedCardDetails

                            CardAnalytics.INSTANCE

                                .logSavedCardSelected(

                                    base64Request.asAuthModel(),

                                    false,

                                    false,

                                    savedCard

                                )

                            showSavedCard(savedCard)

                        }

                        is Response.Error<SavedCardDetails> -> {

                            progressable.hide()

                            showFetchError(response.throwable)

                        }

                        Response.Loading -> {

                            progressable.show()

                        }

                        else -> {}

                    }

                }

            }

        )

    }

    /**
     * Runs only while attached to an activity: it sets resize mode, focuses the CVV field and
     * raises the keyboard so the user can type immediately.
     */
    private fun showProgressAndFocus() {

        activity?.let {

            it.window?.setSoftInputMode(

                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

            )

            binding.cvvInput.requestFocus()

            it.showKeyboard()

        }

    }

    /**
     * Stores the card for the later payment steps, then fills the card layout. For example,
     * "XXXX-XXXX-XXXX-1234" first becomes "XXXX XXXX XXXX 1234", and then each X is replaced with
     * the card-number dot resource string.
     */
    private fun showSavedCard(

        savedCard: SavedCardDetails

    ) {

        savedCardDetails = savedCard

        var formattedNumber =

            savedCard.cardNumber.replace("-", " ")

        formattedNumber =

            formattedNumber.replace(

                "X",

                getResources()

                    .getString(
                        R.string.dp_card_number_dot
                    )

            )

        binding.cardLayout.cardNumber

            .text = formattedNumber

        // Built as issuer, then type, then the card string. Issuer "Bank A" with type "debit"
        // gives "Bank A " plus the title-cased "DEBIT" plus a space plus the card string; a type
        // such as "prepaid" adds nothing, and an empty issuer is skipped.
        val cardInfo = StringBuilder()

        if (!TextUtils.isEmpty(savedCard.cardIssuer)) {

            cardInfo.append("${savedCard.cardIssuer} ")

        }

        when (

            savedCard.cardType.uppercase(Locale.ROOT)

        ) {

            "DEBIT",

            "CREDIT" -> {

                cardInfo.append(

                    "${

                    savedCard.cardType.uppercase(Locale.ROOT)
                        .titleCase()
                    } "

                )

            }

        }

        cardInfo.append(

            getResources().getString(
                R.string.card
            )

        )

        binding.cardLayout.cardType.text =

            cardInfo.toString()

        // The logo is loaded only for a non-empty URL. The application context ties the load to
        // the application's lifecycle, not to this fragment's.
        if (!TextUtils.isEmpty(savedCard.cardLogoUrl)) {

            Glide.with(requireContext().applicationContext)

                .load(savedCard.cardLogoUrl)

                .into(binding.cardLayout.cardLogo)

        }

        showProgressAndFocus()

        // The pay-button label always uses the IMPLICIT label for the saved-card flow, whatever
        // the card's real consent type is.
        setupConsent(savedCard)

        binding.payButton.text =

            ConsentLabelFormatter.getConsentLabel(

                requireContext(),

                CardConsentFlowEnum.SAVED_CARD,

                ConsentType.IMPLICIT,

                base64Request.asAuthModel().amount

            )

        // The click listener is attached only after a card has loaded, so when the fetch fails the
        // button never gets a handler from this fragment.
        binding.payButton.setOnClickListener { onPayButtonClick() }

    }

    /**
     * Disabling first blocks a double tap. The button is enabled again by onTextChanged,
     * onDismissed, or updatePayButtonState inside onProceedClick.
     */
    private fun onPayButtonClick() {

        binding.payButton.isEnabled = false

        validateAndPay()

    }

    /**
     * Logs that consent was shown, binds the consent data to the view and handles its two events.
     * The checkbox state itself is read later through isConsentChecked.
     */
    private fun setupConsent(

        savedCard: SavedCardDetails

    ) {

        CardAnalytics.INSTANCE

            .logSaveConsentShown(

                base64Request.asAuthModel(),

                savedCard.consentData.consentType,

                CardConsentFlowEnum.SAVED_CARD,

                null,

                savedCard.cardBrand,

                savedCard.cardIssuer,

                savedCard.cardToken,

                savedCard.consentData.preSelectConsent

            )

        binding.consentView

            .setConsentData(

                savedCard.consentData,

                CardConsentFlowEnum.SAVED_CARD

            )

        binding.consentView

            .setOnKnowMoreTextClickListener(

                object : CardConsentView.KnowMoreListener {

                    override fun onKnowMoreClicked() {

                        try {

                            // Checked before logging so that no know-more event is recorded when
                            // the sheet cannot open.
                            if (!canShowActionSheet()) {

                                return

                            }

                            // Nothing happens when the consent data has no know-more content.
                            savedCard.consentData

                                .tokenisationKnowMoreData?.let {

                                    binding.root.context.hideKeyboard()

                                    CardAnalytics.INSTANCE

                                        .logSaveConsentKnowMore(

                                            base64Request.asAuthModel(),

                                            savedCard.consentData.consentType,

                                            null,

                                            savedCard.cardBrand,

                                            savedCard.cardIssuer,

                                            savedCard.cardToken

                                        )

                                    showActionSheet(

                                        ActionDetails(

                                            it.iconUrl,

                                            it.headerText,

                                            it.longMessages as ArrayList<String>,

                                            it.bulletPointers as ArrayList<String>,

                                            null,

                                            null

                                        ),

                                        actionRequestCode

                                    )

                                }

                        } catch (e: Exception) {

                            // Any exception while building or showing the sheet is printed and
                            // swallowed, so a know-more tap cannot crash the screen.
                            e.printStackTrace()

                        }

                    }

                    // This only logs; payment decisions read the checkbox directly when they are
                    // made.
                    override fun onConsentChanged(

                        isChecked: Boolean

                    ) {

                        CardAnalytics.INSTANCE

                            .logSaveConsentInteracted(

                                base64Request.asAuthModel(),

                                CardConsentFlowEnum.SAVED_CARD,

                                isChecked,

                                true,

                                null,

                                savedCard.cardBrand,

                                savedCard.cardIssuer,

                                savedCard.cardToken

                            )

                    }

                }

            )

    }

    /**
     * Uses the same "ABS" tag that showActionSheet shows with, so it finds a sheet that is already
     * open.
     */
    private fun findActionSheet() =

        childFragmentManager.findFragmentByTag("ABS")

    /**
     * Opens a single-action sheet with no info link or extra actions beyond those in the details;
     * the guard repeats the caller's check.
     */
    private fun showActionSheet(

        actionSheetData: ActionDetails,

        requestResultCode: Int

    ) {

        if (!canShowActionSheet()) {

            return

        }

        BottomSheetFactory.newActionBottomSheet(

            requestResultCode,

            ActionMode.SINGLE_ACTION,

            actionSheetData.imageUrl,

            actionSheetData.headerText,

            actionSheetData.longMessages,

            actionSheetData.descriptionPointers,

            actionSheetData.infoLink,

            actionSheetData.infoLinkText,

            null,

            null

        ).show(childFragmentManager, "ABS")

    }

    /**
     * True only while an activity is attached, is not finishing or destroyed, and no "ABS" sheet
     * exists. Showing a fragment into a finishing activity can fail, and the tag check prevents
     * stacked duplicates.
     */
    private fun canShowActionSheet(): Boolean {

        val activity = activity

        return activity != null

                && findActionSheet() == null

                && !activity.isFinishing

                && !activity.isDestroyed

    }

    /**
     * The message has an empty title and falls back to an empty text when the context is gone;
     * nothing is shown when there is no view.
     */
    private fun showFetchError(e: Throwable) {

        view?.let {

            showMessage(

                it,

                "",

                context?.getString(

                    R.string.dpay_card_fetch_failed

                ) ?: "",

                false

            )

        }

        e.printStackTrace()

    }

    /**
     * Only onTextChanged acts; it keeps the pay button in step with the CVV length on every edit.
     */
    private fun createTextWatcher() = object : TextWatcher {

        override fun beforeTextChanged(

            s: CharSequence,

            start: Int,

            count: Int,

            after: Int

        ) {

            // No action is needed for this event

        }

        override fun onTextChanged(

            s: CharSequence,

            start: Int,

            before: Int,

            count: Int

        ) {

            binding.payButton

                .isEnabled = s.length == cvvLength

        }

        override fun afterTextChanged(

            s: Editable

        ) {

            // No action is needed for this event

        }

    }

    /**
     * Shows an error and returns when the CVV is incomplete. Otherwise it hides the keyboard, logs
     * the attempt with the resolved consent type, and continues.
     */
    private fun validateAndPay() {

        if (!isCvvComplete()) {

            view?.let {

                showMessage(

                    it,

                    "",

                    context?.getString(

                        R.string.dpay_cvv_error

                    ) ?: "",

                    false

                )

            }

            return

        }

        context?.hideKeyboard()

        // The attempt is logged only when a card has loaded.
        savedCardDetails?.let {

            CardAnalytics.INSTANCE

                .logPaymentAttempted(

                    authModel,

                    false,

                    true,

                    false,

                    resolveConsentType(),

                    isFirstPayment,

                    it

                )

        }

        proceedWithPayment()

    }

    /**
     * Null text counts as incomplete; otherwise the length must equal cvvLength exactly.
     */
    private fun isCvvComplete(): Boolean {

        val cvv = binding.cvvInput.text

        return cvv != null &&

                cvv.length == cvvLength

    }

    /**
     * Shown only for EXPLICIT consent with the box unchecked. Its two actions come back through
     * onProceedClick and onKnowMoreCtaClick.
     */
    private fun showTokenizationSheet() {

        val tokenizeData =

            savedCardDetails?.consentData

                ?.tokenisationEnforceData

        // Enforcement data is required to build the sheet.
        if (tokenizeData == null) {

            // Without enforcement data no sheet is shown and the payment flow continues
            savedCardDetails?.let {

                payWithSavedCard(

                    it,

                    binding.cvvInput.text.toString()

                )

            }

            return

        }

        // The display event is logged just before the sheet opens under the "TKMBS" tag; later
        // taps on it reach onProceedClick or onKnowMoreCtaClick.
        CardAnalytics.INSTANCE

            .logPrimarySaveConsentDisplayed(

                base64Request.asAuthModel(),

                CardConsentFlowEnum.SAVED_CARD,

                null,

                savedCardDetails?.cardBrand,

                savedCardDetails?.cardIssuer,

                savedCardDetails?.cardToken

            )

        BottomSheetFactory.newTokenisationBottomSheet(

            tokenizeData,

            ConsentType.EXPLICIT,

            CardConsentFlowEnum.SAVED_CARD

        ).show(childFragmentManager, "TKMBS")

    }

    /**
     * Returns when no card has loaded. With the box checked it pays; unchecked EXPLICIT consent
     * opens the tokenisation sheet instead; unchecked consent of any other type pays straight
     * away.
     */
    private fun proceedWithPayment() {

        val savedCard = savedCardDetails ?: return

        AlraLin.getCard()

            .getCardDetails(

                savedCard,

                binding.cvvInput.text.toString()

            )

        if (binding.consentView.isConsentChecked()) {

            payWithSavedCard(

                savedCard,

                binding.cvvInput.text.toString()

            )

        } else if (!binding.consentView.isConsentChecked()) {

            val consentType =

                savedCardDetails?.consentData?.consentType

            if (consentType == ConsentType.EXPLICIT) {

                showTokenizationSheet()

            } else {

                payWithSavedCard(

                    savedCard,

                    binding.cvvInput.text.toString()

                )

            }

        }

    }

    /**
     * Maps UI state to the consent sent with the payment. EXPLICIT with the box unchecked becomes
     * NONE, a missing type becomes NONE, and every other type, including EXPLICIT when checked, is
     * returned unchanged.
     */
    private fun resolveConsentType(): ConsentType {

        var selectedConsentType =

            savedCardDetails?.consentData?.consentType

        if (selectedConsentType == ConsentType.EXPLICIT &&

            !binding.consentView.isConsentChecked()

        ) {

            selectedConsentType = ConsentType.NONE

        }

        return selectedConsentType ?: ConsentType.NONE

    }

    /**
     * Payment starts only while an activity is attached, and only then does isFirstPayment turn
     * false. The consent type is resolved at call time, so a box ticked by a sheet callback is
     * taken into account.
     */
    private fun payWithSavedCard(

        savedCard: SavedCardDetails,

        cvv: String

    ) {

        activity?.let {

            AlraLin.getCard()

                .payWithSavedCard(

                    it,

                    callerRequestCode,

                    base64Request,

                    checksum,

                    cvv,

                    savedCard,

                    resolveConsentType()

                )

            isFirstPayment = false

        }

    }

    /**
     * Hides the keyboard and opens the terms page in the in-app web view, titled with the terms
     * string.
     */
    private fun openTerms() {

        context?.hideKeyboard()

        context?.let {

            val intent =

                WebViewActivity

                    .newIntent(

                        it,

                        getString(

                            R.string.dpay_terms_and_conditions

                        ),

                        "https://pay.example/terms-and-conditions"

                    )

            startActivity(intent)

        }

    }

    /**
     * Clearing focus also fires the focus listener, so the keyboard is not left open behind
     * another screen.
     */
    override fun onPause() {

        super.onPause()

        context?.hideKeyboard()

        binding.cvvInput.clearFocus()

    }

    /**
     * Detaches the watcher and focus listener so the field no longer calls back into this fragment
     * after its view is gone.
     */
    override fun onDestroyView() {

        with(binding.cvvInput) {

            removeTextChangedListener(textWatcher)

            onFocusChangeListener = null

        }

        super.onDestroyView()

    }

    /**
     * Proceed tap on the tokenisation sheet. If consent is EXPLICIT and still unchecked, it logs
     * under the primary or standard consent event, depending on isForAllCards, and ticks the box.
     * The later proceedWithPayment call then pays with EXPLICIT consent instead of reopening the
     * sheet.
     */
    override fun onProceedClick(

        isForAllCards: Boolean

    ) {

        // Re-enables the button if the CVV is complete, undoing the disable from the pay tap.
        updatePayButtonState()

        val savedCard = savedCardDetails

        if (savedCard != null &&

            savedCard.consentData.consentType ==

            ConsentType.EXPLICIT &&

            !binding.consentView.isConsentChecked()

        ) {

            if (isForAllCards) {

                CardAnalytics.INSTANCE

                    .logPrimarySaveConsentInteracted(

                        base64Request.asAuthModel(),

                        CardConsentFlowEnum.SAVED_CARD,

                        true,

                        null,

                        savedCard.cardBrand,

                        savedCard.cardIssuer,

                        savedCard.cardToken

                    )

            } else {

                CardAnalytics.INSTANCE

                    .logSaveConsentInteracted(

                        base64Request.asAuthModel(),

                        CardConsentFlowEnum.SAVED_CARD,

                        true,

                        false,

                        null,

                        savedCard.cardBrand,

                        savedCard.cardIssuer,

                        savedCard.cardToken

                    )

            }

            binding.consentView

                .setCheckBox(true)

        }

        // Payment proceeds only when the CVV is complete.
        if (binding.payButton.isEnabled) {

            proceedWithPayment()

        }

    }

    /**
     * Know-more tap on the tokenisation sheet; it does nothing without enforcement data. If the
     * final appeal is enabled it opens the "DPBS" sheet; otherwise it pays with the box unchecked,
     * so the consent resolves to NONE.
     */
    override fun onKnowMoreCtaClick(

        isForAllCards: Boolean

    ) {

        val tokenisationData =

            savedCardDetails?.consentData?.tokenisationEnforceData

        if (tokenisationData != null) {

            if (isForAllCards) {

                CardAnalytics.INSTANCE

                    .logPrimarySaveConsentInteracted(

                        base64Request.asAuthModel(),

                        CardConsentFlowEnum.SAVED_CARD,

                        false,

                        null,

                        savedCardDetails?.cardBrand,

                        savedCardDetails?.cardIssuer,

                        savedCardDetails?.cardToken

                    )

            }

            // The flag is nullable, so null is treated like false.
            if (tokenisationData.isFinalAppealEnabled == true) {

                CardAnalytics.INSTANCE

                    .logSecondarySaveConsentDisplayed(

                        base64Request.asAuthModel(),

                        CardConsentFlowEnum.SAVED_CARD,

                        null,

                        savedCardDetails?.cardBrand,

                        savedCardDetails?.cardIssuer,

                        savedCardDetails?.cardToken

                    )

                // A missing title or message is shown as an empty string.
                val topText =

                    tokenisationData.finalAppealTitle ?: ""

                val bottomText =

                    tokenisationData.finalAppealMessage ?: ""

                BottomSheetFactory.newDPayBottomSheet(

                    topText,

                    bottomText,

                    requestCode,

                    getResources().getString(

                        R.string.dpay_secure_pay

                    ),

                    getResources().getString(

                        R.string.dpay_pay_without_saving

                    )

                ).show(childFragmentManager, "DPBS")

            } else {

                savedCardDetails?.let {

                    payWithSavedCard(

                        it,

                        binding.cvvInput.text.toString()

                    )

                }

            }

        }

    }

    /**
     * Accepting on the final-appeal sheet ticks the box before proceeding, so the payment goes
     * through with EXPLICIT consent.
     */
    override fun onPrimaryButtonClick(

        requestResultCode: Int

    ) {

        binding.consentView

            .setCheckBox(true)

        CardAnalytics.INSTANCE

            .logSecondarySaveConsentInteracted(

                base64Request.asAuthModel(),

                CardConsentFlowEnum.SAVED_CARD,

                true,

                null,

                savedCardDetails?.cardBrand,

                savedCardDetails?.cardIssuer,

                savedCardDetails?.cardToken

            )

        proceedWithPayment()

    }

    /**
     * Declining pays without ticking the box, so resolveConsentType returns NONE for an EXPLICIT
     * card.
     */
    override fun onSecondaryButtonClick(

        requestResultCode: Int

    ) {

        CardAnalytics.INSTANCE

            .logSecondarySaveConsentInteracted(

                base64Request.asAuthModel(),

                CardConsentFlowEnum.SAVED_CARD,

                false,

                null,

                savedCardDetails?.cardBrand,

                savedCardDetails?.cardIssuer,

                savedCardDetails?.cardToken

            )

        savedCardDetails?.let {

            payWithSavedCard(

                it,

                binding.cvvInput.text.toString()

            )

        }

    }

    /**
     * Every dismissal of any sheet restores the pay button from the current CVV, undoing the
     * disable from the pay tap.
     */
    override fun onDismissed(bottomSheet: BottomSheetDialogFragment) {

        updatePayButtonState()

    }

    private fun updatePayButtonState() {

        binding.payButton.isEnabled = isCvvComplete()

    }

    /**
     * Static entry points that let CvvClickListener and CvvFocusListener, which are defined in
     * other packages, reach this fragment's private focus methods.
     */
    companion object {

        /** The root's tap (app.CvvClickListener). */
        @JvmStatic
        fun handleClick(fragment: CvvFragment) = fragment.clearCvvFocus()

        /** The CVV field's focus change (internal.CvvFocusListener). */
        @JvmStatic
        fun handleCvvFocusChange(fragment: CvvFragment, hasFocus: Boolean) = fragment.onCvvFocusChanged(hasFocus)

    }

}
