package core

import android.app.Activity
import android.content.Context
import android.view.WindowManager

/**
 * A screen's window setting for text entry: when on, the window resizes above the soft keyboard, so
 * what sits under the field (the pay button) stays in view while typing.
 */
class ContextSetting(private val context: Context?) {
    fun update(resizeForKeyboard: Boolean) {
        (context as? Activity)?.window?.setSoftInputMode(
            if (resizeForKeyboard) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED
        )
    }
}
