/*
 * Exposes a title naming the inviter and two click actions that pass to an optional handler, one
 * for leaving the group and one for staying.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import com.app.dream11.R
import com.app.dream11.ui.databinding.RxObservableField
import app.ResourceProvider

class ExitOrContinueGroupVM(
                          val handler: ExitOrContinueGroupHandler?,
                          val resourceProvider: ResourceProvider,
                          val invitorId : Int,
                          val invitorName : String,
                          val status : Boolean) : BaseObservable() {
    /**
     * The title string is resolved once, when the object is built.
     */
    val title = RxObservableField(resourceProvider.getString(R.string.exit_or_stay_title,invitorName))
    val exitClick = {
        handler?.onGroupExitClicked()
    }
    val continueClick = {
        handler?.onContinueClicked()
    }
}
