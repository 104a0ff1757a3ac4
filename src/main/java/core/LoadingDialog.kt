package core

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * The blocking spinner a card screen shows while its request runs; the user can't cancel it.
 * Without a context it shows nothing.
 */
class LoadingDialog(context: Context?) {
    private val dialog: Dialog? = context?.let {
        Dialog(it).apply {
            setCancelable(false)
            setContentView(ProgressBar(it))
        }
    }

    fun show() {
        dialog?.show()
    }

    fun hide() {
        dialog?.dismiss()
    }
}
