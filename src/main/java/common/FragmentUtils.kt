package common

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    /** A screen's fragments and the container view they are put in. */
    class FragmentHelper(val fragmentManager: FragmentManager, @IdRes val containerId: Int)
}
