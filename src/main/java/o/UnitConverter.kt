package o

import android.content.res.Resources

/** Density-independent pixels to the screen's pixels, rounded. */
object UnitConverter {
    @JvmStatic
    fun dpToPx(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())
}

fun Float.dpToPx(): Int = UnitConverter.dpToPx(this)
