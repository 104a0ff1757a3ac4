package o

import android.view.View
import com.app.dream11.model.ErrorMessage
import common.RxApollo.ErrorFeatureResponse
import common.showSnackbar

/** How a screen shows a presenter's error on its view. */
object ErrorDisplays {

    /** The error's message (its title and text) in an error snackbar; an error without one shows nothing. */
    @JvmStatic
    fun get(): (View, ErrorFeatureResponse) -> Unit = { view, error ->
        (error.data as? ErrorMessage)?.let { view.showSnackbar(it.title ?: "", it.message ?: "", false) }
    }
}
