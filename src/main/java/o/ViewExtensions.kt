/*
 * Returns true only for a resolved left-to-right layout, so right-to-left views give false.
 */
package o

import android.view.View

fun View.isLtr(): Boolean {
    return layoutDirection == View.LAYOUT_DIRECTION_LTR
}
