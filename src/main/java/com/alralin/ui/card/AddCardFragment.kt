/*
 * Drives a card entry screen: it validates card number, expiry and CVV as they are typed, and then
 * either saves the card (cardFlow 1) or saves it and pays (cardFlow 2). Input flows from the
 * DPayEditText and the two text watchers into shared fields (cardInfo, expiryM, expiryY,
 * inputCvv), and each change recomputes whether Proceed is enabled. BIN info from the card field
 * sets the consent view, the button label, the health banner, the brand logo and the two health
 * flags that later steer the Proceed path. Bottom sheets report back through the listener
 * overrides, told apart by request code. Watchers are attached in onViewCreated and must be
 * detached in onDestroyView.
 */
package com.alralin.ui.card

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.alralin.commons.ActionDetails
import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.BinMetaData
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.InstrumentHealth
import com.alralin.commons.getDp
import com.alralin.commons.hideKeyboard
import com.alralin.commons.isValidColor
import com.alralin.commons.showKeyboard
import com.alralin.commons.storage.SharedPreferencesStorage
import com.alralin.nonui.AlraLin
import com.alralin.ui.ActionMode
import com.alralin.ui.BaseFragment
import com.alralin.ui.bottomsheets.DPayBottomSheet
import com.alralin.ui.bottomsheets.TokenisationBottomSheet
import com.alralin.ui.commons.SecureEditText
import com.alralin.ui.widgets.CardConsentView
import com.alralin.widgets.DPayEditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ScreenArguments
import common.argumentOrDefault
import core.BottomSheetDismissListener
import core.BottomSheetFactory
import core.LoadingDialog
import core.showMessage
import o.CardAnalytics
import o.ConsentLabelFormatter
import o.ExpiryDateTextWatcher
import sdk.CvvTextWatcher
import o.AddCardBinding as FragmentAddCardBinding
import sdk.R
import java.util.ArrayList

/**
 * Implements three bottom-sheet listener interfaces; one instance serves every sheet it opens, so
 * each callback must branch on request code or on the current cardInfo.
 */
class AddCardFragment : BaseFragment<FragmentAddCardBinding>(), DPayBottomSheet.DPayBottomSheetButtonClickListener,
    TokenisationBottomSheet.OnTokenizationKnowMoreCtaClickListener, BottomSheetDismissListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddCardBinding =
        FragmentAddCardBinding::inflate

    /**
     * 1 means add card only and 2 means add and pay; the default 0 matches neither isAddCardFlow
     * nor isAddAndPayFlow.
     */
    private var cardFlow: Int by argumentOrDefault("card_flow", 0)
    /**
     * When this stays null, saveAndPay does nothing.
     */
    private var requestCode: Int? by argumentOrDefault("req_code", null)
    private var expiryListener: ExpiryDateTextWatcher? = null
    private var cvvListener: CvvTextWatcher? = null
    private var cardInfo: BinInfo? = null
    /**
     * Copied from the BIN health's disablePayment. When true in the pay flow, Proceed opens the
     * health sheet instead of paying at once.
     */
    private var mayRequireCvv = false
    /**
     * True only when health is DOWN and shouldBlockOnDownHealth is set; while true,
     * updateProceedButton keeps Proceed disabled.
     */
    private var canBlockPayment = false
    /**
     * Written on every date change, even when the date is invalid, and read only when CardDetails
     * is built.
     */
    private var expiryM = 0
    private var expiryY = 0
    private var base64Request: String by argumentOrDefault("base64_request", "")
    private var checksum: String by argumentOrDefault("checksum", "")
    /**
     * Holds the last CVV the watcher reported; it stays empty in the add-card flow, where the CVV
     * field is hidden.
     */
    private var inputCvv: String = ""
    /**
     * Assigned in onViewCreated; the saveCard callbacks show and hide it, so saving must not start
     * before the view exists.
     */
    private lateinit var progressable: LoadingDialog
    private val authModel by lazy { base64Request.asAuthModel() }
    private val preferenceStorage by lazy { context?.let { SharedPreferencesStorage(it) } }

    // Request codes of the bottom sheets opened from this screen
    private var instrumentRequestCode = 767
    /**
     * Request code for the final-appeal sheet opened from onKnowMoreCtaClick.
     */
    private var finalAppealRequestCode = 768
    /**
     * The action sheet gets this code, and neither button handler has a branch for -1, so its
     * buttons trigger nothing here.
     */
    private val actionRequestCode = -1
    /**
     * Starts true and turns false once a save is dispatched or the form is cleared; its value is
     * only sent to logPaymentAttempted.
     */
    private var pendingSave = true

    companion object {
        /**
         * Tag under which the action sheet is shown; findActionSheet looks it up to stop a second
         * copy from opening.
         */
        private const val ABS_TAG = "ABS"
    }

    /**
     * Writes through the same delegated properties the fragment reads later. Call it before
     * onViewCreated, because the button label, CVV visibility and card-field configuration all
     * read these values there.
     */
    fun applyArguments(arguments: ScreenArguments.AddCardFragmentArguments) {
        cardFlow = arguments.flow
        requestCode = arguments.requestCode
        checksum = arguments.checksum
        base64Request = arguments.base64Request
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.dpay_card_details_title))
        progressable = LoadingDialog(context)
        // Until BIN info arrives, the label is built for IMPLICIT consent; setCardInfo replaces it
        // and resetCardInfo restores it.
        binding.btnProceed.text = ConsentLabelFormatter.getConsentLabel(
            requireContext(),
            cardFlowType(),
            ConsentType.IMPLICIT,
            base64Request.asAuthModel().amount
        )
        if (isAddCardFlow()) {
            binding.cvvLayout.visibility = View.GONE
        } else {
            binding.cvvLayout.visibility = View.VISIBLE
            // Only the pay flow logs this event; the add-card flow skips it.
            CardAnalytics.INSTANCE.trackFetchAcsUrlSuccess(base64Request.asAuthModel())
        }
        binding.btnProceed.setOnClickListener {
            // Disabling first blocks double taps. If the input turns out invalid, the button stays
            // off until the next input change, sheet dismissal or save error calls
            // updateProceedButton or re-enables it.
            binding.btnProceed.isEnabled = false
            onProceedClicked()
        }
        activity?.showKeyboard()
        setupInputs()
    }

    /**
     * The watchers are kept in fields so onDestroyView can remove the same instances it added
     * here.
     */
    private fun setupInputs() {
        expiryListener = buildExpiryListener()
        cvvListener = buildCvvListener()
        binding.validityNumber.addTextChangedListener(expiryListener)
        binding.cvvNumber.onFocusChangeListener = cvvFocusListener()
        binding.cvvNumber.addTextChangedListener(cvvListener)
        binding.validityNumber.onFocusChangeListener = validityFocusListener()
        binding.cardNumber.onFocusChangeListener = cardNumberFocusListener()
        setupCardNumberInput()
    }

    /**
     * Does nothing when input is invalid. In the add-card flow, or when health does not set
     * mayRequireCvv, it proceeds at once; otherwise it opens the health sheet, whose answer
     * returns with code 767.
     */
    private fun onProceedClicked() {
        if (isInputValid()) {
            CardAnalytics.INSTANCE.logPaymentAttempted(
                base64Request.asAuthModel(),
                false,
                isAddCardFlow(),
                false,
                selectedConsentType(),
                pendingSave,
                null
            )
            requireContext().hideKeyboard()
            when {
                isAddCardFlow() || !mayRequireCvv -> proceed()
                else -> showDownHealthSheet()
            }
        }
    }

    /**
     * Shows the explicit-consent sheet for the current BIN; its call to action returns through
     * onKnowMoreCtaClick. With no enforce data it calls proceed directly.
     */
    private fun onTokenisationEnforced() {
        val tokenisationEnforceData = cardInfo?.consentData?.tokenisationEnforceData
        if (tokenisationEnforceData == null) {
            proceed()
            return
        }
        CardAnalytics.INSTANCE.logPrimarySaveConsentDisplayed(
            base64Request.asAuthModel(),
            cardFlowType(),
            cardInfo?.bin,
            cardInfo?.binMetaData?.brand,
            cardInfo?.binMetaData?.issuer,
            null
        )

        BottomSheetFactory.newTokenisationBottomSheet(
            tokenisationEnforceData,
            ConsentType.EXPLICIT, cardFlowType()
        )
            .show(childFragmentManager, "TKMBS")
    }

    /**
     * A CVV error appears only when focus leaves a non-empty, invalid field; gaining focus always
     * clears it.
     */
    private fun cvvFocusListener() = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            binding.cvvLayout.isErrorEnabled = false
            binding.cvvLayout.error = null
        } else if (cvvListener?.isValid() != true && binding.cvvNumber.text.toString().isNotEmpty()) {
            binding.cvvLayout.isErrorEnabled = true
            binding.cvvLayout.error = getString(R.string.dpay_cvv_error)
        } else {
            binding.cvvLayout.isErrorEnabled = false
            binding.cvvLayout.error = null
        }
    }

    /**
     * On focus loss, an empty field only restores the hint and shows no error; a non-empty field
     * shows an error only when the watcher reports it invalid.
     */
    private fun validityFocusListener() = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            binding.validityLayout.hint = getString(R.string.dpay_hit_exp_card)
            binding.validityLayout.isErrorEnabled = false
            binding.validityLayout.error = null
        } else if (binding.validityNumber.text.toString().isEmpty()) {
            binding.validityLayout.hint = getString(R.string.dpay_hit_exp_card)
            binding.validityLayout.isErrorEnabled = false
            binding.validityLayout.error = null
        } else if (expiryListener?.isValid() == true) {
            binding.validityLayout.isErrorEnabled = false
            binding.validityLayout.error = null
        } else {
            binding.validityLayout.isErrorEnabled = true
            binding.validityLayout.error = getString(R.string.dpay_exp_error)
        }
    }

    /**
     * Validity is taken from shouldMoveToNext. Amex numbers get their own message, and an empty
     * field leaves the error state as it was.
     */
    private fun cardNumberFocusListener() = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            binding.cardNumberLayout.isErrorEnabled = false
            binding.cardNumberLayout.error = null
        } else if (binding.cardNumber.text.toString().isNotEmpty()) {
            if (binding.cardNumber.shouldMoveToNext) {
                binding.cardNumberLayout.isErrorEnabled = false
                binding.cardNumberLayout.error = null
            } else {
                binding.cardNumberLayout.isErrorEnabled = true
                if (binding.cardNumber.isAmexCard) {
                    binding.cardNumberLayout.error = getString(R.string.dpay_amex_error)
                } else {
                    binding.cardNumberLayout.error = getString(R.string.dpay_card_error)
                }
            }
        }
    }

    /**
     * The card field reports BIN lookups, resets and validation changes. It receives the request,
     * checksum and flow at configure time, so applyArguments must already have run.
     */
    private fun setupCardNumberInput() {
        binding.cardNumber.configure(object : DPayEditText.Listener {
            override fun onBinInfoChanged(binInfo: BinInfo) {
                setCardInfo(binInfo)
            }

            override fun onReset() {
                resetCardInfo()
            }

            override fun onValidationChanged(isValid: Boolean, isAmex: Boolean) {
                if (isValid) {
                    clearCardNumberError()
                } else if (isAmex) {
                    binding.cardNumberLayout.isErrorEnabled = true
                    binding.cardNumberLayout.error = getString(R.string.dpay_amex_error)
                }
                updateProceedButton()
            }
        }, base64Request, checksum, isAddCardFlow())
    }

    private fun buildExpiryListener() = ExpiryInputListener(binding.validityNumber)

    private fun buildCvvListener() = CvvInputListener(binding.cvvNumber)

    private fun updateProceedButton() {
        // Example: valid input in flow 2 with healthy BIN enables the button whatever the consent
        // type; in flow 1 a BIN whose consent type is NONE keeps it disabled; with no cardInfo the
        // type is null, which counts as not NONE.
        binding.btnProceed.isEnabled =
            isInputValid() && !canBlockPayment && (isAddAndPayFlow() || cardInfo?.consentData?.consentType != ConsentType.NONE)
    }

    /**
     * CVV is ignored in the add-card flow, and card-number validity comes from shouldMoveToNext.
     */
    private fun isInputValid() =
        expiryListener?.isValid() == true && (isAddCardFlow() || cvvListener?.isValid() == true) && binding.cardNumber.shouldMoveToNext

    private fun isAddCardFlow() = cardFlow == 1

    private fun isAddAndPayFlow() = cardFlow == 2

    /**
     * Opened with request code 767. The primary callback clears the form for another card and the
     * secondary callback carries on with the payment.
     */
    private fun showDownHealthSheet() {
        val title = resources.getString(R.string.continue_paying)
        val description = resources.getString(R.string.down_health_message)
        val negative = resources.getString(R.string.another_card)
        val positive = resources.getString(R.string.pay_now)
        BottomSheetFactory.newDPayBottomSheet(
            title, description, instrumentRequestCode, negative, positive
        ).show(childFragmentManager, DPayBottomSheet::class.java.name)
    }

    /**
     * Clearing the fields also runs resetCardInfo, which drops the health flags and restores the
     * default label before focus returns to the card number.
     */
    private fun clearInputs() {
        pendingSave = false
        binding.apply {
            cardNumber.setText("")
            cvvNumber.setText("")
            validityNumber.setText("")
        }
        binding.btnProceed.isEnabled = false
        resetCardInfo()
        binding.cardNumber.requestFocus()
        requireContext().showKeyboard()
    }

    /**
     * Example: EXPLICIT with the box unticked gives NONE, no BIN info gives NONE, and IMPLICIT is
     * returned as is whatever the box shows.
     */
    private fun selectedConsentType(): ConsentType {
        var consentType = cardInfo?.consentData?.consentType
        if (consentType == ConsentType.EXPLICIT && !binding.consentView.isConsentChecked()) consentType = ConsentType.NONE
        return consentType ?: ConsentType.NONE
    }

    /**
     * Flow 1 saves. In flow 2 a ticked box pays and saves; an unticked box with EXPLICIT consent
     * opens the tokenisation sheet, and any other consent type pays. Other flow values do nothing.
     */
    private fun proceed() {
        val details = buildCardDetails()
        when {
            isAddCardFlow() -> {
                saveCard(details)
            }
            isAddAndPayFlow() -> {
                if (binding.consentView.isConsentChecked()) saveAndPay(details)
                else {
                    when (cardInfo?.consentData?.consentType) {
                        ConsentType.EXPLICIT -> onTokenisationEnforced()
                        else -> saveAndPay(details)
                    }
                }
            }
        }
    }

    /**
     * Takes the card number text as typed, together with the CVV and expiry held in fields, so the
     * watchers must have reported before this is built.
     */
    private fun buildCardDetails(): CardDetails {
        val cardNumber = binding.cardNumber.text.toString()
        return CardDetails(cardNumber, inputCvv, expiryM, expiryY, "", "")
    }

    /**
     * Loading disables the button and shows the dialog; Complete closes the activity with
     * RESULT_OK; Error hides the dialog, re-enables the button and shows a message.
     */
    private fun saveCard(details: CardDetails) {
        AlraLin.getCard().save(
            base64Request,
            checksum,
            details,
            selectedConsentType(),
            object : ResponseListener<String> {
                override fun onEvent(response: Response<String>) {
                    when (response) {
                        is Response.Complete -> {
                            progressable.hide()
                            onCardSaved()
                        }
                        is Response.Error -> {
                            binding.btnProceed.isEnabled = true
                            progressable.hide()
                            showError("Something went wrong, please try again")
                        }
                        Response.Loading -> {
                            context?.hideKeyboard()
                            binding.btnProceed.isEnabled = false
                            progressable.show()
                        }
                    }
                }

            })
        // Set as soon as the request is handed off, not when it completes.
        pendingSave = false
    }

    private fun showError(msg: String) {
        showMessage(view, "", msg, false)
    }

    private fun onCardSaved() {
        CardAnalytics.INSTANCE.logCardSaved(base64Request.asAuthModel())
        activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Needs both a request code and an attached activity; if either is missing nothing runs and
     * pendingSave keeps its value.
     */
    private fun saveAndPay(details: CardDetails) {
        requestCode?.also {
            activity?.run {
                AlraLin.getCard().saveAndPay(
                    this, it, base64Request,
                    checksum, cardInfo?.binMetaData, details, selectedConsentType()
                )
                pendingSave = false
            }
        }
    }

    /**
     * Runs when the card field resets and from clearInputs; it wipes health, logo and consent view
     * and restores the IMPLICIT label, but cardInfo keeps its last value.
     */
    private fun resetCardInfo() {
        clearHealth()
        clearCardBrandLogo()
        resetConsentView()
        binding.btnProceed.text = ConsentLabelFormatter.getConsentLabel(
            requireContext(),
            cardFlowType(),
            ConsentType.IMPLICIT, base64Request.asAuthModel().amount
        )
    }

    private fun resetConsentView() {
        binding.consentView.reset()
    }

    private fun clearCardNumberError() {
        binding.cardNumberLayout.isErrorEnabled = false
        binding.cardNumberLayout.error = null
    }

    private fun clearCardBrandLogo() {
        binding.cardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Resets both health flags as well as the banner, so a later updateHealth must set them again.
     */
    private fun clearHealth() {
        mayRequireCvv = false
        canBlockPayment = false
        binding.healthView.run {
            healthMessage.text = ""
            healthMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )
            healthContainer.visibility = View.GONE
        }
    }

    /**
     * Every flow value except 1, including the default 0, maps to ADD_CARD_AND_PAY.
     */
    private fun cardFlowType(): CardConsentFlowEnum =
        if (isAddCardFlow()) CardConsentFlowEnum.ADD_CARD
        else CardConsentFlowEnum.ADD_CARD_AND_PAY

    /**
     * The activity check comes first, so the requireActivity calls after it are only reached when
     * an activity is attached.
     */
    private fun canShowActionSheet(): Boolean = activity != null && findActionSheet() == null &&
            !requireActivity().isFinishing && !requireActivity().isDestroyed

    private fun findActionSheet() = childFragmentManager.findFragmentByTag(ABS_TAG)

    private fun showActionSheet(actionDetails: ActionDetails, requestCode: Int) {
        if (canShowActionSheet()) {
            BottomSheetFactory.newActionBottomSheet(
                requestCode, ActionMode.SINGLE_ACTION,
                actionDetails.imageUrl,
                actionDetails.headerText,
                actionDetails.longMessages,
                actionDetails.descriptionPointers,
                actionDetails.infoLink,
                actionDetails.infoLinkText,
                null,
                null
            ).show(childFragmentManager, ABS_TAG)
        }
    }

    /**
     * Stores the BIN result and rebuilds everything that depends on it: consent view and its
     * listeners, button label, health banner and brand logo.
     */
    private fun setCardInfo(info: BinInfo) {
        cardInfo = info
        val cardConsentFlowEnum = cardFlowType()
        CardAnalytics.INSTANCE.logSaveConsentShown(
            base64Request.asAuthModel(),
            info.consentData.consentType,
            cardConsentFlowEnum,
            info.bin,
            info.binMetaData.brand,
            info.binMetaData.issuer,
            null,
            info.consentData.preSelectConsent
        )
        binding.consentView.setConsentData(info.consentData, cardConsentFlowEnum)
        binding.consentView.setOnKnowMoreTextClickListener(object : CardConsentView.KnowMoreListener {
            override fun onKnowMoreClicked() {
                // The ArrayList casts below throw if the lists are of another type; the catch logs
                // that and the sheet is not shown.
                try {
                    if (canShowActionSheet()) {
                        info.consentData.tokenisationKnowMoreData?.let {
                            binding.root.context.hideKeyboard()
                            base64Request.asAuthModel()
                                .also { it1 ->
                                    CardAnalytics.INSTANCE.logSaveConsentKnowMore(
                                        it1,
                                        info.consentData.consentType,
                                        info.bin, info.binMetaData.brand,
                                        info.binMetaData.issuer,
                                        null
                                    )
                                }
                            // Opened with actionRequestCode, so its button callbacks match no
                            // branch in this fragment.
                            showActionSheet(
                                ActionDetails(
                                    imageUrl = it.iconUrl,
                                    headerText = it.headerText,
                                    longMessages = it.longMessages as ArrayList<String>,
                                    descriptionPointers = it.bulletPointers as ArrayList<String>,
                                    infoLink = null,
                                    infoLinkText = null
                                ),
                                actionRequestCode
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Only logs the change; enabling Proceed does not depend on the checkbox.
            override fun onConsentChanged(isChecked: Boolean) {
                CardAnalytics.INSTANCE
                    .logSaveConsentInteracted(
                        base64Request.asAuthModel(),
                        cardConsentFlowEnum,
                        isChecked,
                        true,
                        info.bin, info.binMetaData.brand, info.binMetaData.issuer,
                        null
                    )
            }
        })
        // From here on, the label reflects the consent type of this BIN instead of the IMPLICIT
        // default.
        binding.btnProceed.text = ConsentLabelFormatter.getConsentLabel(
            requireContext(),
            cardConsentFlowEnum,
            info.consentData.consentType,
            base64Request.asAuthModel().amount
        )
        updateHealth(info.health)
        loadCardBrandLogo(info.binMetaData)
    }

    private fun loadCardBrandLogo(binMetaData: BinMetaData) {
        // A missing or empty source removes any earlier logo so a logo from a previous BIN does
        // not stay.
        if (binMetaData.src.isNullOrEmpty()) clearCardBrandLogo()
        else {
            // Requests a 34 by 12 dp image and draws it at the end of the card field through
            // CardBrandLogoTarget.
            Glide.with(requireContext().applicationContext).load(binMetaData.src)
                .apply(RequestOptions().override(34.getDp(), 12.getDp()))
                .into(CardBrandLogoTarget(binding.cardNumber))
        }
    }

    private fun updateHealth(health: InstrumentHealth?) {
        // In the add-card flow health is ignored and both flags keep whatever clearHealth last
        // set.
        if (!isAddCardFlow()) {
            var disablePayment = false
            if (health != null) {
                // With no message the whole health view is cleared. clearHealth also resets both
                // flags, and canBlockPayment is computed just below, so the order here matters.
                if (!TextUtils.isEmpty(health.message)) {
                    binding.healthView.healthContainer.visibility = View.VISIBLE
                    binding.healthView.healthMessage.text = health.message
                    // The color is applied only when isValidColor says it is usable, so
                    // Color.parseColor is not given an invalid string here.
                    if (health.textColor?.isValidColor() == true)
                        binding.healthView.healthMessage.setTextColor(Color.parseColor(health.textColor))

                    if (!TextUtils.isEmpty(health.iconUrl)) {
                        binding.healthView.healthIcon.visibility = View.VISIBLE
                        Glide.with(requireContext().applicationContext)
                            .load(health.iconUrl)
                            .into(binding.healthView.healthIcon)
                    } else {
                        Glide.with(requireContext().applicationContext).clear(binding.healthView.healthIcon)
                        binding.healthView.healthIcon.visibility = View.GONE
                    }
                } else clearHealth()
                // Example: DOWN with shouldBlockOnDownHealth true and disablePayment false gives
                // canBlockPayment true and mayRequireCvv false, so Proceed stays disabled.
                canBlockPayment =
                    health.healthStatus == HealthStatus.DOWN && health.shouldBlockOnDownHealth
                disablePayment = health.disablePayment
            } else clearHealth()
            // With no health object, disablePayment stays false, so the health sheet is not shown.
            mayRequireCvv = disablePayment
        }
    }

    override fun onPause() {
        super.onPause()
        context?.hideKeyboard()
    }

    /**
     * Removes the watchers added in setupInputs and clears focus listeners, so these views no
     * longer call back into this fragment once its view is gone.
     */
    override fun onDestroyView() {
        binding.validityNumber.apply {
            removeTextChangedListener(expiryListener)
            onFocusChangeListener = null
        }
        binding.cvvNumber.apply {
            removeTextChangedListener(cvvListener)
            onFocusChangeListener = null
        }
        binding.cardNumber.apply {
            release()
            onFocusChangeListener = null
        }
        super.onDestroyView()
    }

    /**
     * Code 767 logs the choice and clears the form for another card. Code 768 ticks the consent
     * box first, so proceed in the pay flow then takes the saveAndPay path.
     */
    override fun onPrimaryButtonClick(requestCode: Int) {
        when (requestCode) {
            instrumentRequestCode -> {
                CardAnalytics.logPayConfirmMessageInteraction(base64Request.asAuthModel(), cardInfo, true)
                clearInputs()
            }

            finalAppealRequestCode -> {
                CardAnalytics.INSTANCE.logSecondarySaveConsentInteracted(
                    base64Request.asAuthModel(),
                    cardFlowType(), true, cardInfo?.bin,
                    cardInfo?.binMetaData?.brand, cardInfo?.binMetaData?.issuer,
                    null
                )
                binding.consentView.setCheckBox(true)
                proceed()
            }
        }
    }

    /**
     * Code 767 pays, but an unticked EXPLICIT consent still goes through the tokenisation sheet
     * first. Code 768 pays without saving, and selectedConsentType reports NONE for the unticked
     * EXPLICIT box.
     */
    override fun onSecondaryButtonClick(requestCode: Int) {
        when (requestCode) {
            instrumentRequestCode -> {
                CardAnalytics.logPayConfirmMessageInteraction(base64Request.asAuthModel(), cardInfo, false)
                if (cardInfo?.consentData?.consentType == ConsentType.EXPLICIT && !binding.consentView.isConsentChecked()) onTokenisationEnforced()
                else proceed()
            }

            finalAppealRequestCode -> {
                CardAnalytics.INSTANCE.logSecondarySaveConsentInteracted(
                    base64Request.asAuthModel(),
                    cardFlowType(), false, cardInfo?.bin,
                    cardInfo?.binMetaData?.brand,
                    cardInfo?.binMetaData?.issuer,
                    null
                )
                saveAndPay(buildCardDetails())
            }
        }
    }

    /**
     * For an unticked EXPLICIT consent, it ticks the box and logs one of two events depending on
     * isChecked. It then proceeds only if the button is enabled after the recompute at the top.
     */
    override fun onProceedClick(isChecked: Boolean) {
        updateProceedButton()
        cardInfo?.let {
            if (it.consentData.consentType == ConsentType.EXPLICIT && !binding.consentView.isConsentChecked()) {
                binding.consentView.setCheckBox(true)
                if (isChecked) CardAnalytics.INSTANCE.logPrimarySaveConsentInteracted(
                    base64Request.asAuthModel(), cardFlowType(), true, it.bin,
                    it.binMetaData.brand, it.binMetaData.issuer, null
                )
                else CardAnalytics.INSTANCE.logSaveConsentInteracted(base64Request.asAuthModel(),
                    cardFlowType(), true, false, it.bin, it.binMetaData.brand,
                    it.binMetaData.issuer, null)
            }
        }
        if (binding.btnProceed.isEnabled) proceed()
    }

    /**
     * Returns at once without enforce data. With final appeal enabled it opens a second sheet
     * using code 768, whose buttons return to the button handlers; otherwise it pays without
     * consent.
     */
    override fun onKnowMoreCtaClick(dontShowAgain: Boolean) {
        val tokenizationEnforceData = cardInfo?.consentData?.tokenisationEnforceData ?: return
        if (dontShowAgain)
            CardAnalytics.INSTANCE.logPrimarySaveConsentInteracted(
                base64Request.asAuthModel(),
                cardFlowType(), false, cardInfo?.bin, cardInfo?.binMetaData?.brand,
                cardInfo?.binMetaData?.issuer, null
            )
        if (tokenizationEnforceData.isFinalAppealEnabled) {
            CardAnalytics.INSTANCE.logSecondarySaveConsentDisplayed(
                base64Request.asAuthModel(),
                cardFlowType(), cardInfo?.bin, cardInfo?.binMetaData?.brand,
                cardInfo?.binMetaData?.issuer, null
            )
            val title = tokenizationEnforceData.finalAppealTitle.orEmpty()
            val description = tokenizationEnforceData.finalAppealMessage.orEmpty()
            val negative = resources.getString(R.string.dpay_secure_pay)
            val positive = resources.getString(R.string.dpay_pay_without_saving)
            BottomSheetFactory.newDPayBottomSheet(
                title, description, finalAppealRequestCode, negative, positive
            ).show(childFragmentManager, "DPBS")
        } else saveAndPay(buildCardDetails())
    }

    /**
     * Proceed may have been left disabled by a tap; any sheet dismissal recomputes it from the
     * current input.
     */
    override fun onDismissed(bottomSheetDialogFragment: BottomSheetDialogFragment) {
        updateProceedButton()
    }

    /**
     * Records month and year on every change; a valid date clears the expiry error and moves focus
     * to the CVV field.
     */
    private inner class ExpiryInputListener(editText: SecureEditText) : ExpiryDateTextWatcher(editText) {
        override fun onDateChanged(isValid: Boolean, month: Int, year: Int) {
            expiryM = month
            expiryY = year
            binding.apply {
                if (isValid) {
                    validityLayout.isErrorEnabled = false
                    cvvNumber.requestFocus()
                }
                updateProceedButton()
            }
        }
    }

    /**
     * Stores the reported CVV, recomputes Proceed and clears any CVV error shown on focus loss.
     */
    private inner class CvvInputListener(editText: SecureEditText) : CvvTextWatcher(editText) {
        override fun onCvvEntered(pin: String) {
            inputCvv = pin
            updateProceedButton()
            binding.cvvLayout.run {
                isErrorEnabled = false
                error = null
            }
        }
    }

    /**
     * Draws the loaded logo at the end of the card field. Failure and clear callbacks do nothing,
     * so an old logo stays until clearCardBrandLogo removes it.
     */
    private inner class CardBrandLogoTarget(view: DPayEditText) : CustomViewTarget<View, Drawable>(view) {

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            binding.cardNumber.setCompoundDrawablesWithIntrinsicBounds(
                null, null, resource, null
            )
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {}

        override fun onResourceCleared(placeholder: Drawable?) {}
    }
}
