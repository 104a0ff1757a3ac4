/*
 * Kotlin helpers: a top snackbar tinted by success state, extraction of a digit run from a string,
 * en-IN currency formatting of doubles, and scaling a pixel value by screen density.
 */
package common

import android.content.Context
import android.view.View
import com.alralin.ui.widgets.topsnackbar.TSnackbar
import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Uses the dpay_green color when status is true and the error color otherwise. Any exception is
 * printed and swallowed, so no snackbar appears.
 */
fun View.showSnackbar(title: String, message: String, status: Boolean) {
    try {
        val minorProblem = context.resources.getColor(R.color.dpay_snackBar_error)
        val effectiveDuration = if (status) {
            context.resources.getColor(R.color.dpay_green)
        } else {
            minorProblem
        }

        TSnackbar.make(this, title, message, 0)
            .setColor(effectiveDuration)
            .build()
            .setDuration(0)
            .show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns the first digitCount consecutive digits, even inside a longer run: "ab12345" with 3
 * gives "123", and null if no such run exists.
 */
fun String.extractDigits(digitCount: Int): String? {
    val pattern = Pattern.compile("(\\d{$digitCount})")
    val matcher = pattern.matcher(this)
    return if (matcher.find()) {
        matcher.group(1)
    } else {
        null
    }
}

/**
 * Whole values drop fractions: 5.0 with decimal 2 gives zero places. Inside apply, currencySymbol
 * refers to the locale's own symbol, so with isSymbol that symbol gets a trailing space; otherwise
 * it is removed.
 */
fun Double.formatCurrency(isSymbol: Boolean = false, decimal: Int = 0): String {
    var decimalPlaces = decimal
    if (decimal <= 0 || ceil(this) == floor(this)) {
        decimalPlaces = 0
    }

    @Suppress("DEPRECATION")
    val format = DecimalFormat.getCurrencyInstance(Locale("en", "IN"))

    if (!isSymbol) {
        (format as DecimalFormat).decimalFormatSymbols =
            format.decimalFormatSymbols.apply { currencySymbol = "" }
    } else {
        (format as DecimalFormat).decimalFormatSymbols =
            format.decimalFormatSymbols.apply { currencySymbol = "$currencySymbol " }
    }
    (format as DecimalFormat).maximumFractionDigits = decimalPlaces

    return format.format(this)
}

/**
 * Scale is densityDpi divided by 160: at 480 dpi the scale is 3, so 10f becomes 30f.
 */
fun scaleByDensity(px: Float, context: Context): Float {
    val scale = (context.resources.displayMetrics.densityDpi / 160f)
    return px * scale
}
