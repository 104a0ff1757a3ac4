/*
 * Shows a message in a bottom sheet that the user cannot close. setArguments stores the strings
 * through delegated properties, and onViewCreated writes the message into the inflated layout.
 * Back press, an outside tap and dragging are all disabled, so whoever shows the sheet must
 * dismiss it.
 */
package com.alralin.ui.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ScreenArguments
import common.LoadingBottomSheetBinding
import common.argument
import com.google.android.material.bottomsheet.BottomSheetDialog

class LoadingBottomSheet : BottomSheetDialogFragment() {
    private var title: String by argument("title")
    private var message: String by argument("message")
    private lateinit var binding: LoadingBottomSheetBinding

    /**
     * Null title or message values are stored as empty strings, so the String properties never
     * receive null.
     */
    fun setArguments(args: ScreenArguments.LoadingBottomsheetArguments) {
        this.title = args.title ?: ""
        this.message = args.message ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // No user gesture closes the sheet, so showing it without a later dismiss call leaves
            // it on screen.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            (this as? BottomSheetDialog)?.behavior?.isDraggable = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindMessage()
    }

    /**
     * Only the message is written to the layout. The stored title is not bound to any view here.
     */
    private fun bindMessage() {
        binding.message.text = message
    }
}
