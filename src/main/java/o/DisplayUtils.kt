/*
 * Scales dp by the system display density and truncates, so 10 dp at density 2.75 gives 27.
 */
package o

import android.content.res.Resources

fun dpToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}
