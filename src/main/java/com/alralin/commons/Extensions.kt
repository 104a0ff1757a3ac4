/*
 * Shared Android helpers for unit conversion, keyboard control, Gson JSON handling and returning
 * results from an Activity. asAuthModel decodes the incoming Base64 request. getReturnIntent wraps
 * data or an ErrorResult in a Result and stores it as JSON under the "result" extra.
 * finishWithCompleteResult and finishWithErrorResult set RESULT_OK or RESULT_CANCELED with that
 * intent before finishing. The remaining functions are independent view and parsing utilities that
 * branch on the API level where needed.
 */
package com.alralin.commons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.InputFilter
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import java.util.Locale

/**
 * Divides by the system display density and truncates, so 30 at density 2.0 gives 15.
 */
fun Int.getPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this / density).toInt()
}

/**
 * Multiplies by the system display density and truncates, so 10 at density 2.75 gives 27.
 */
fun Int.getDp(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}

/**
 * For example "hELLO" becomes "Hello"; the first character uses Character.toUpperCase, so it
 * ignores the locale.
 */
fun String.titleCase(): String {
    if (this.isEmpty()) return ""
    // Upper-case the first character, lower-case the rest
    return "${Character.toUpperCase(this[0])}${this.substring(1).lowercase(Locale.getDefault())}"
}

/**
 * A Context that is not an Activity makes the cast throw, and the catch only prints it; with no
 * focused view the function returns without doing anything.
 */
fun Context.hideKeyboard() {
    try {
        //Find the currently focused view, so we can grab the correct window token from it.
        val view = (this as Activity).currentFocus ?: return
        val imm: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * toggleSoftInput flips the keyboard's state, so if the keyboard is already shown this call can
 * hide it.
 */
fun Context.showKeyboard() {
    try {
        val imm: InputMethodManager =
            getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Reified T gives Gson the runtime class, but type arguments are erased, so List<Foo> is parsed as
 * a raw List.
 */
inline fun <reified T> String.fromJson(): T = Gson().fromJson(this, T::class.java)
inline fun <reified T> T.toJson(): String = Gson().toJson(this, T::class.java)

/**
 * Either argument may be null; finishWithErrorResult passes null data with Unit as the type
 * argument.
 */
fun <T> getReturnIntent(data: T?, error: ErrorResult?): Intent {
    return Intent().apply {
        val result = Result(data, error)
        val stringifiedData = Gson().toJson(result, Result::class.java)
        this.putExtra("result", stringifiedData)
    }
}

/**
 * Malformed Base64 makes Base64.decode throw IllegalArgumentException, and malformed JSON makes
 * Gson throw.
 */
fun String.asAuthModel(): AuthModel {
    val decodedString: String =
        Base64.decode(this, Base64.URL_SAFE).toString(Charsets.UTF_8)
    return Gson().fromJson(decodedString, AuthModel::class.java)
}

/**
 * setResult must run before finish, and the isFinishing check avoids a second finish call.
 */
fun <T> Activity.finishWithCompleteResult(data: T) {
    this.setResult(Activity.RESULT_OK, getReturnIntent(data, null))
    if (!this.isFinishing) {
        this.finish()
    }
}

/**
 * An ErrorResult is passed through unchanged and any other throwable becomes
 * ErrorResult.unknown(), so the caller always receives an ErrorResult.
 */
fun Activity.finishWithErrorResult(throwable: Throwable) {
    if (throwable is ErrorResult) {
        this.setResult(Activity.RESULT_CANCELED, getReturnIntent<Unit>(null, throwable))
    } else {
        this.setResult(Activity.RESULT_CANCELED, getReturnIntent<Unit>(null, ErrorResult.unknown()))
    }

    if (!this.isFinishing) {
        this.finish()
    }
}

/**
 * Returns null instead of throwing when no constant matches; the match is exact and
 * case-sensitive, so "red" does not match RED.
 */
inline fun <reified T : Enum<T>> safeValueOf(type: String): T? {
    var out: T? = null
    try {
        out = java.lang.Enum.valueOf(T::class.java, type)
    } catch (e: IllegalArgumentException) {
    }

    return out
}

/**
 * Empty strings are rejected up front; any other string that Color.parseColor accepts, such as
 * "#FF0000", counts as valid.
 */
fun String.isValidColor(): Boolean {
    return if (this.isNotEmpty()) {
        runCatching { Color.parseColor(this) }.isSuccess
    } else {
        false
    }
}

/**
 * Replaces all existing input filters with this single length filter.
 */
fun EditText.limitLength(maxLength: Int) {
    this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
}

/**
 * API 24 and later use FROM_HTML_MODE_LEGACY; older devices use the deprecated one-argument
 * overload.
 */
fun TextView.setFromHtml(text: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        this.text = Html.fromHtml(text)
    }
}

/**
 * Tints with SRC_ATOP, using BlendModeColorFilter from API 29 and the deprecated PorterDuff
 * overload before that.
 */
fun Drawable.setColorFilterBackground(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        this.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        @Suppress("DEPRECATION")
        this.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
