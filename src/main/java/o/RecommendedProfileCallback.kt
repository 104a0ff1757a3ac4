package o

import com.app.dream11.model.ErrorMessage

/**
 * What the suggested-people list reports back to its screen.
 */
interface RecommendedProfileCallback {

    fun onSuccess(message: String)
    fun onError(error: ErrorMessage)
    fun showWarningMessage(message: String)

}
