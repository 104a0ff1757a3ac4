package o

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import shared.CommonUtils

/** The screens' small view helpers: the keyboard and a plain message dialog. */
object UiUtils {
    @JvmStatic
    fun hideKeyboard(context: Context?) {
        if (context != null) {
            CommonUtils.hideKeyboard(context)
        }
    }

    /** Shows the title and message with one button that closes the dialog; nothing without a live activity. */
    @JvmStatic
    fun showDialog(activity: Activity?, title: String, message: String?) {
        if (activity == null || activity.isFinishing) {
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
