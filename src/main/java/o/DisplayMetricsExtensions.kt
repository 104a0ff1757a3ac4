/*
 * Screen-size and density helpers that read the system Resources display metrics.
 */
package o

import android.content.res.Resources
import android.graphics.Rect
import kotlin.math.roundToInt

val displayMetrics by lazy { Resources.getSystem().displayMetrics }

// Largest 16:9 rectangle that fits the screen
fun aspectRatioRect(): Rect {
    // A 1080x2400 screen has a ratio of 2.22, so it gets Rect(0, 0, 1080, 1920). A 1080x1800
    // screen has a smaller ratio, so it keeps the full height and gets a width of 1800 /
    // 1.7777778, which is 1012.
    return if (screenRect().height().toFloat() / screenRect().width() >= 1.7777778f) {
        Rect(0, 0, screenRect().width(), (screenRect().width() * 1.7777778f).toInt())
    } else {
        Rect(0, 0, (screenRect().height() / 1.7777778f).toInt(), screenRect().height())
    }
}

fun screenRect(): Rect {
    val metrics = displayMetrics
    return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
}

fun dpToPx(dp: Int): Float {
    // Scales by densityDpi over the 160 dpi baseline, so 10 dp at 480 dpi gives 30f.
    return dp * (Resources.getSystem().displayMetrics.densityDpi.toFloat() / 160)
}

fun Number.toPx(): Int {
    // Uses the density factor and rounds half up, so 10 at a density of 2.75 gives 27.5, which
    // rounds to 28.
    return (toFloat() * displayMetrics.density).roundToInt()
}
