package common

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    /** A screen's fragments and the container view they are put in: the app's `shared.FragmentHelper`. */
    @JvmStatic
    fun FragmentHelper(fragmentManager: FragmentManager, @IdRes containerId: Int) =
        shared.FragmentHelper(fragmentManager, containerId)
}
