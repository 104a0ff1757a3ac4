package common

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The soft keyboard of a screen. */
object KeyboardUtils {
    /** Hides the keyboard that the view's window shows. */
    fun hideKeyboard(activity: Activity, view: View) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
