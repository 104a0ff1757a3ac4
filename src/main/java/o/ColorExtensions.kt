/*
 * Color helpers that replace a color's alpha channel, clamped to the range 0..255.
 */
package o

import androidx.core.graphics.ColorUtils

fun withAlpha(color: Int, alpha: Int): Int {
    return ColorUtils.setAlphaComponent(color, alpha.coerceIn(0, 255))
}

/**
 * For example, 0.5 gives 127 because toInt truncates 127.5, and 1.2 gives 306, which is then
 * clamped to 255.
 */
fun withAlphaFraction(color: Int, alphaFraction: Float): Int {
    return withAlpha(color, (255 * alphaFraction).toInt())
}
