package app

import com.app.dream11.model.ErrorMessage

/** Where a recommended profile's actions (follow, message) report back: warnings, successes and errors. */
interface MessageListener {
    fun showWarning(warningMessage: String)

    fun onSuccess(message: String)

    fun onError(error: ErrorMessage)
}
