/*
 * Tracks a contact row's selection as one of three integer states and derives the checkbox image
 * and opacity reactively from it.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R

open class BaseSelectedContactVM : BaseObservable() {

    open val userId: Int = 0
    interface ContactSelectionHandler {

        fun onItemClicked(viewModel: BaseSelectedContactVM)
    }

    companion object {
        val DEFAULT = 1
        val SELECTED = 2
        val DISABLED = 3
    }

    val shouldShowSeperator = ObservableBoolean(true)
    val selection = RxObservableField(DEFAULT)

    /**
     * Only SELECTED shows the checked box, so a DISABLED row shows the unselected image.
     */
    val selectionImg = RxObservableField(selection.asObservable().map {
        if (it == SELECTED) R.drawable.chkbxselcted else R.drawable.ic_checkbox_unselected
    })

    val alpha = RxObservableField(selection.asObservable().map {
        // For example, after setDisabled the row renders at 0.5 alpha, while DEFAULT and SELECTED
        // both give 1.0.
        if (it == DISABLED) 0.5f else 1.0f
    })

    fun setSelected(value: Boolean) {
        selection.set(
            if (value) SELECTED else DEFAULT
        )
    }

    fun setDisabled() = selection.set(DISABLED)
}
