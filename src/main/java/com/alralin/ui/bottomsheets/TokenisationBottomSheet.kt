/*
 * Shows a bottom sheet with a header, an icon loaded from a URL and a list of message and bullet
 * rows, then reports the user's choice to the parent fragment. bindArguments writes the screen
 * arguments into delegated properties, each with its own key and default, and setUpViews reads
 * them once the view exists. onAttach takes the parent fragment as the listener when it implements
 * the nested interface. The companion's click handlers call that listener with the enforced flag
 * and then dismiss the sheet.
 */
package com.alralin.ui.bottomsheets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import app.ScreenArguments
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.hideKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.argumentOrDefault
import shared.R
import shared.TokenisationAdapter
import shared.TokenisationBottomSheetBinding
import shared.TokenisationItem

internal class TokenisationBottomSheet : BaseBottomSheet() {
    private var headerText: String by argumentOrDefault(key = "header_text", defaultValue = "")
    private var longMessages: ArrayList<String>? by argumentOrDefault(
        key = "long_messages",
        defaultValue = arrayListOf<String>()
    )
    private var bulletPointers: ArrayList<String>? by argumentOrDefault(
        key = "bullet_pointers",
        defaultValue = arrayListOf<String>()
    )
    private var knowMoreIcon: String by argumentOrDefault(key = "know_more_icon", defaultValue = "")
    private var consentType: ConsentType by argumentOrDefault(
        key = "consent_type",
        defaultValue = ConsentType.NONE
    )
    private var consentFlowEnum: CardConsentFlowEnum by argumentOrDefault(
        key = "consent_flow_enum",
        defaultValue = CardConsentFlowEnum.SAVED_CARD
    )
    private var isEnforcedTokenisation: Boolean by argumentOrDefault(
        key = "is_enforced_tokenisation",
        defaultValue = false
    )

    private lateinit var binding: TokenisationBottomSheetBinding
    /**
     * Stays null when the parent fragment does not implement the interface; clicks then only
     * dismiss the sheet.
     */
    private var listener: OnTokenizationKnowMoreCtaClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.hideKeyboard()

        // parentFragment is null when an activity hosts the sheet, and the is-check then fails, so
        // the activity is never used as the listener.
        parentFragment.let {
            if (it is OnTokenizationKnowMoreCtaClickListener) {
                listener = it
            }
        }
    }

    /**
     * Must run before the view is created, because setUpViews reads these properties only once.
     */
    fun bindArguments(arguments: ScreenArguments.TokenisationBottomSheetArguments) {
        this.headerText = arguments.headerText
        this.longMessages = arguments.longMessages as ArrayList<String>?
        this.bulletPointers = arguments.bulletPointers as ArrayList<String>?
        this.knowMoreIcon = arguments.iconUrl.orEmpty()
        this.consentType = arguments.consentType
        this.consentFlowEnum = arguments.consentFlowEnum
        this.isEnforcedTokenisation = arguments.isEnforcedTokenisation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // If the dialog is not a BottomSheetDialog, it is returned with only the cancel settings
        // applied.
        val bottomSheetBehavior = (dialog as? BottomSheetDialog)?.behavior ?: return dialog
        // The sheet opens fully expanded and can be dragged down to close it.
        bottomSheetBehavior.isDraggable = true
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = TokenisationBottomSheetBinding.inflate(inflater, container, false)
        // Kept for setUpViews and its helpers; because it is lateinit, reading it before
        // onCreateView throws.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    private fun setUpViews() {
        binding.header.text = headerText
        // Loading through the application context ties the Glide request to the app's lifecycle
        // rather than this fragment's.
        Glide.with(binding.root.context.applicationContext).load(knowMoreIcon)
            .into(binding.imageView)
        setUpRecyclerView()
        binding.proceedButton.setOnClickListener { handleProceedClick(this) }
        when {
            consentFlowEnum == CardConsentFlowEnum.ADD_CARD -> binding.proceedButton.text =
                getString(R.string.dpay_okay_got_it)
            consentType == ConsentType.NONE -> binding.proceedButton.text =
                getString(R.string.dpay_proceed_to_pay)
        }
        // Enforced mode swaps the close control for the know-more link, but tapping outside still
        // cancels the dialog.
        if (isEnforcedTokenisation) {
            binding.knowMoreView.visibility = View.VISIBLE
            binding.closeView.visibility = View.GONE
        } else {
            binding.knowMoreView.visibility = View.GONE
            binding.closeView.visibility = View.VISIBLE
        }
        binding.closeView.setOnClickListener { handleDismissClick(this) }
        binding.knowMoreView.setOnClickListener { handleKnowMoreClick(this) }
    }

    /**
     * Long messages come first, then the bullet points with dots, so two messages and three
     * bullets give five rows with dots on rows three to five. A null list adds no rows.
     */
    private fun setUpRecyclerView() {
        val recyclerView = binding.recyclerView
        val itemList = mutableListOf<TokenisationItem>()
        longMessages?.forEach { longText ->
            itemList.add(TokenisationItem(item = longText))
        }
        bulletPointers?.forEach { bulletPoint ->
            itemList.add(TokenisationItem(item = bulletPoint, showDot = true))
        }
        recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        recyclerView.adapter = TokenisationAdapter(items = itemList)
    }

    interface OnTokenizationKnowMoreCtaClickListener {
        /**
         * Called when the user clicks the proceed button.
         *
         * @param isEnforcedTokenisation Boolean - if enforced tokenisation is in effect.
         */
        fun onProceedClick(isEnforcedTokenisation: Boolean)

        /**
         * Called when the user clicks the know more link.
         *
         * @param isEnforcedTokenisation Boolean - if enforced tokenisation is in effect.
         */
        fun onKnowMoreCtaClick(isEnforcedTokenisation: Boolean)
    }

    companion object {
        @JvmStatic
        private fun handleKnowMoreClick(sheet: TokenisationBottomSheet) {
            // The listener is told before the sheet dismisses itself.
            sheet.listener?.onKnowMoreCtaClick(sheet.isEnforcedTokenisation)
            sheet.dismiss()
        }

        @JvmStatic
        private fun handleProceedClick(sheet: TokenisationBottomSheet) {
            sheet.listener?.onProceedClick(sheet.isEnforcedTokenisation)
            sheet.dismiss()
        }

        @JvmStatic
        private fun handleDismissClick(sheet: TokenisationBottomSheet) {
            // Closes the sheet without calling the listener.
            sheet.dismiss()
        }
    }
}
