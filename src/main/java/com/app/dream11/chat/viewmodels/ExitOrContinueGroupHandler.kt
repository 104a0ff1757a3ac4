package com.app.dream11.chat.viewmodels

/**
 * Receives the two choices of the exit-or-continue prompt shown to a user added to a group.
 */
interface ExitOrContinueGroupHandler {
    fun onGroupExitClicked()
    fun onContinueClicked()
}
