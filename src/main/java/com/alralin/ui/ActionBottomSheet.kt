/*
 * Holds its content in fragment arguments written by setArguments, then binds them in
 * onViewCreated. The messages and bullet points share one list, and the image, link and button
 * texts show only when given.
 */
package com.alralin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ScreenArguments
import com.alralin.ui.bottomsheets.BaseBottomSheet
import com.alralin.ui.commons.HyperLinkTextView
import com.alralin.webview.WebViewActivity
import com.bumptech.glide.Glide
import common.argumentOrDefault
import o.ActionBottomSheetBinding
import shared.TokenisationAdapter
import shared.TokenisationItem

/**
 * Information sheet of the card screens (the know-more of card tokenisation): an image, a header,
 * the messages and bullet points, and an optional info link that opens in the SDK's web page.
 * In SINGLE_ACTION mode only its done button shows; the buttons close it.
 */
class ActionBottomSheet : BaseBottomSheet() {
    /**
     * Defaults are SINGLE_ACTION and null for every other value; a null value hides or skips its
     * part.
     */
    private var actionMode: ActionMode by argumentOrDefault("action_mode", ActionMode.SINGLE_ACTION)
    private var imageUrl: String? by argumentOrDefault("image_url", null)
    private var headerText: String? by argumentOrDefault("header_text", null)
    private var longMessages: ArrayList<String>? by argumentOrDefault("long_messages", null)
    private var descriptionPointers: ArrayList<String>? by argumentOrDefault("description_pointers", null)
    private var infoLink: String? by argumentOrDefault("info_link", null)
    private var infoLinkText: String? by argumentOrDefault("info_link_text", null)
    private var primaryText: String? by argumentOrDefault("primary_text", null)
    private var secondaryText: String? by argumentOrDefault("secondary_text", null)
    /**
     * Set in onCreateView, so anything reading it earlier throws.
     */
    private lateinit var binding: ActionBottomSheetBinding

    /** Call before showing: the values are kept in the fragment's arguments. */
    fun setArguments(args: ScreenArguments.ActionBottomSheetArguments) {
        actionMode = args.actionMode
        imageUrl = args.actionImageUrl
        headerText = args.actionHeaderText
        longMessages = args.actionLongMessages
        descriptionPointers = args.actionDescriptionPointers
        infoLink = args.actionInfoLink
        infoLinkText = args.actionInfoLinkText
        primaryText = args.actionPrimaryText
        secondaryText = args.actionSecondaryText
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActionBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no header, the header view is shown empty.
        binding.actionHeader.text = headerText.orEmpty()
        // Without a URL, no image is loaded and the view keeps whatever its layout gives it.
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(view.context.applicationContext).load(imageUrl).into(binding.actionImage)
        }
        // Long messages come first, then bullet points marked with a dot. For example, 2 messages
        // and 3 pointers give 5 rows, and only the last three are dotted.
        val items = longMessages.orEmpty().map { TokenisationItem(it) } +
            descriptionPointers.orEmpty().map { TokenisationItem(it, showDot = true) }
        binding.descriptionPointers.layoutManager = LinearLayoutManager(view.context)
        binding.descriptionPointers.adapter = TokenisationAdapter(items)
        bindInfoLink(infoLink, infoLinkText)
        // A null text keeps the layout's own button label.
        primaryText?.let { binding.doneButton.text = it }
        secondaryText?.let { binding.cancelButton.text = it }
        // ActionMode has only SINGLE_ACTION, so as the code stands the cancel button is always
        // hidden.
        binding.cancelButton.visibility = if (actionMode == ActionMode.SINGLE_ACTION) View.GONE else View.VISIBLE
        binding.doneButton.setOnClickListener { dismiss() }
        binding.cancelButton.setOnClickListener { dismiss() }
    }

    private fun bindInfoLink(link: String?, linkText: String?) {
        // Both the URL and its text are needed; if either is missing, the link view is hidden.
        if (link.isNullOrEmpty() || linkText.isNullOrEmpty()) {
            binding.hyperlink.visibility = View.GONE
            return
        }
        // The whole text, from 0 to its length, is linked in the view's current text color.
        binding.hyperlink.setHyperLinkedText(linkText, 0, linkText.length, binding.hyperlink.currentTextColor)
        binding.hyperlink.setOnHyperLinkedTextViewClickListener(object : HyperLinkTextView.OnHyperLinkedTextViewClickListener {
            override fun onHyperLinkedTextViewClick() {
                // Both values were checked non-empty above, and the link text and URL are passed
                // on.
                startActivity(WebViewActivity.newIntent(requireContext(), linkText, link))
            }
        })
    }
}
