/*
 * Inflates layout pager_animation, picks its views by child position, and accepts a view model
 * only under variable id 62.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

/**
 * The paged animation's views (layout pager_animation): the animation, the row of page marks and
 * the page label; its view model is variable 62.
 */
class PagerAnimationBinding(
    val root: ViewGroup,
    val animationView: LottieAnimationView,
    val loginPageSelector: LinearLayout,
    val pageCount: TextView
) {
    var vm: PagerAnimationVM? = null
        private set

    fun setVariable(variableId: Int, value: Any?): Boolean {
        // Other ids return false; a value of the wrong type is stored as null but still returns
        // true.
        if (variableId != 62) return false
        vm = value as? PagerAnimationVM
        return true
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): PagerAnimationBinding {
            // Inflated unattached and then added by hand only when attachToParent is true.
            val root = inflater.inflate(com.app.dream11Pro.R.layout.pager_animation, parent, false) as ViewGroup
            if (attachToParent) parent.addView(root)
            // The casts throw unless the children are in order 0, 1, 2.
            return PagerAnimationBinding(root, root.getChildAt(0) as LottieAnimationView,
                root.getChildAt(1) as LinearLayout, root.getChildAt(2) as TextView)
        }
    }
}
