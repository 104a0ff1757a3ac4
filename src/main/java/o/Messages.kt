package o

import android.content.Context
import android.view.View
import android.widget.Toast
import common.showSnackbar

/**
 * Messages of a screen: a snackbar over its view while the view is on screen, else a toast in the
 * given context.
 */
object Messages {
    @JvmStatic
    fun show(context: Context?, view: View, title: String, message: String?, success: Boolean) {
        if (view.isAttachedToWindow || context == null) {
            view.showSnackbar(title, message.orEmpty(), success)
        } else {
            Toast.makeText(context, message.orEmpty(), Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun showWarning(context: Context?, view: View, title: String, message: String?) = show(context, view, title, message, false)
}
