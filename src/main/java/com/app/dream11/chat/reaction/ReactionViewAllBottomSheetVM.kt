/*
 * Holds reaction sheet state. Setting count reformats countText through the message_reaction
 * string with that number. isLoading starts false. onCancelClick forwards to the handler's
 * onCancelClicked and does nothing when the handler is null.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import app.ResourceProvider

class ReactionViewAllBottomSheetVM(
    val resourceProvider: ResourceProvider,
    handler: IReactionBottomSheetHandler?,
    val showTabs: Boolean,
) : BaseObservable() {

    val count = RxObservableField(0)
    val countText = RxObservableField(
        count
            .asObservable()
            .map { resourceProvider.getString(R.string.message_reaction, it) }
    )
    val isLoading = ObservableBoolean(false)
    val onCancelClick: () -> Unit = { handler?.onCancelClicked() }

}
