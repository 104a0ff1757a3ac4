/*
 * Holds the description text and click actions for a prompt to exit or to exit and block, passing
 * each click to an optional handler.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import com.app.dream11.R
import app.ResourceProvider

class ExitOrBlockUserVM(handler : ExitOrBlockUserHandler?,
                        resourceProvider: ResourceProvider,
                        invitorName : String,
                        isBlockable : Boolean
) : BaseObservable() {
    /**
     * The blockable flag chooses between two string resources, and the inviter name fills the
     * argument in both.
     */
    val description = if(isBlockable) resourceProvider.getString(R.string.exit_and_block_user_description,invitorName) else resourceProvider.getString(R.string.exit_and_stay_user_description, invitorName)
    /**
     * With a null handler, each click lambda does nothing and returns null.
     */
    val exitClicked = {
        handler?.onExitClicked()
    }
    val exitAndBlockClicked = {
        handler?.onExitBlockClicked()
    }
    val cancelClicked = {
        handler?.onCancelClicked()
    }

    interface ExitOrBlockUserHandler {
        fun onExitBlockClicked()
        fun onCancelClicked()
        fun onExitClicked()
    }
}
