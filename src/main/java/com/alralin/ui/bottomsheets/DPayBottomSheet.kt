/*
 * Shows a bottom sheet with a title, a message and two buttons, and reports which button was
 * tapped to the parent fragment. setArguments fills the delegated properties, onAttach finds the
 * listener in the parent fragment, and onViewCreated copies the stored strings into the inflated
 * views. Each button tap calls the listener with the stored request code and then dismisses the
 * sheet. If the parent fragment does not implement the listener interface, a tap only dismisses
 * the sheet.
 */
package com.alralin.ui.bottomsheets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.hideKeyboard
import app.ScreenArguments
import common.DPayBottomSheetBinding
import common.argumentOrDefault
import com.google.android.material.bottomsheet.BottomSheetDialog

class DPayBottomSheet : BaseBottomSheet() {
    private var title: String by argumentOrDefault("title", "")
    private var message: String by argumentOrDefault("message", "")
    private var primaryTitle: String by argumentOrDefault("primary_title", "")
    private var secondaryTitle: String by argumentOrDefault("secondary_title", "")
    /**
     * Both listener callbacks get this value back unchanged, so a parent that shows several sheets
     * can tell them apart.
     */
    private var requestCode: Int by argumentOrDefault("req_code", 767)
    private var buttonClickListener: DPayBottomSheetButtonClickListener? = null

    private lateinit var binding: DPayBottomSheetBinding

    /**
     * Call this before the view is created, because bindViews reads these properties only once, in
     * onViewCreated.
     */
    fun setArguments(args: ScreenArguments.DpayBottomsheetFragmentArguments) {
        this.title = args.title
        this.message = args.message
        this.primaryTitle = args.primaryTitle
        this.secondaryTitle = args.secondaryTitle
        this.requestCode = args.requestCode
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.hideKeyboard()
        val parent = parentFragment
        // Only the parent fragment is checked. A hosting activity that implements the interface is
        // not picked up, and the listener then stays null.
        if (parent is DPayBottomSheetButtonClickListener) {
            buttonClickListener = parent
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Back press, an outside tap and dragging are all turned off, so the sheet closes only
            // through a button or an explicit dismiss call.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            (this as? BottomSheetDialog)?.behavior?.isDraggable = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DPayBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() = with(binding) {
        // Inside with(binding), the names title and message refer to the views, so the qualified
        // this is needed to reach the string properties.
        title.text = this@DPayBottomSheet.title
        message.text = this@DPayBottomSheet.message
        primaryButton.text = primaryTitle
        secondaryButton.text = secondaryTitle
        primaryButton.setOnClickListener { onPrimaryButtonClick() }
        secondaryButton.setOnClickListener { onSecondaryButtonClick() }
    }

    private fun onPrimaryButtonClick() {
        // The listener is notified before dismiss, while the sheet is still attached.
        buttonClickListener?.onPrimaryButtonClick(requestCode)
        dismiss()
    }

    private fun onSecondaryButtonClick() {
        buttonClickListener?.onSecondaryButtonClick(requestCode)
        dismiss()
    }

    interface DPayBottomSheetButtonClickListener {
        fun onPrimaryButtonClick(requestCode: Int)
        fun onSecondaryButtonClick(requestCode: Int)
    }
}
