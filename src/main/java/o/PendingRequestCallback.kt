package o

import com.app.dream11.model.ErrorMessage

/** What the pending-request carousel reports back to its screen. */
interface PendingRequestCallback {
    fun showHideProgressBar(show: Boolean)

    fun showErrorMessage(message: ErrorMessage)
}
