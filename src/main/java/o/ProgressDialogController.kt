/*
 * Shows a download's progress in a modal horizontal dialog: showDialog builds and shows it on the
 * UI thread, updateProgress sets its value, and dismiss closes it on the UI thread. showDialog
 * must come first, since updates arriving before the dialog is showing are dropped.
 */
package o

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import com.facebook.react.bridge.UiThreadUtil as MainThreadRunner

class ProgressDialogController(val context: Context) {

    companion object {
        fun createDialog(context: Context): ProgressDialog {
            val dialog = createProgressDialog(context)

            return dialog
        }

        private fun createProgressDialog(context: Context): ProgressDialog {
            val dialog = ProgressDialog(context)
            with(dialog) {
                // Determinate 0–100 bar; setCancelable(false) stops the back key from closing it,
                // leaving the optional Cancel button as the user's way out.
                isIndeterminate = false
                max = 100
                setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                setCancelable(false)
            }

            return dialog
        }
    }

    private var progressDialog: ProgressDialog? = null
    private lateinit var cancelListener: CancelListener

    fun showDialog(downloadRequest: DownloadRequest, listener: CancelListener) {

        MainThreadRunner.runOnUiThread({
            try {
                cancelListener = listener
                progressDialog = createDialog(context)
                if (downloadRequest.isCancelable()) {
                    progressDialog?.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        "Cancel"
                    ) { dialog, which -> cancelListener.onCancel() }
                }

                downloadRequest.message?.let {
                    progressDialog?.setMessage(downloadRequest.message)
                }
                progressDialog?.show()
            } catch (ex: Exception) {
                // Any failure while building or showing the dialog is swallowed here.
                ex.message
            }
        })
    }

    fun updateProgress(progress: String) {
        // Runs on the caller's thread, unlike show and dismiss; the string must be an integer such
        // as "42", or toInt throws NumberFormatException.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.progress = progress.toInt()
        }
    }

    fun dismiss() {
        MainThreadRunner.runOnUiThread({
            try {
                progressDialog?.dismiss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        })
    }
}
