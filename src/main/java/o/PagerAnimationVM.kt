package o

import androidx.databinding.BaseObservable
import com.app.dream11.ui.databinding.RxObservableField

/**
 * The paged animation of an empty screen: runs while isAnimationActive is true and reports each
 * page it turns to.
 */
class PagerAnimationVM(val listener: PagerAnimation.PagerListener?) : BaseObservable() {

    val isAnimationActive = RxObservableField(false)

    /** The pages the animation turns through. */
    val pageCount = PAGE_COUNT

    fun isActive() = isAnimationActive

    fun getLottieFileName() = LOTTIE_FILE

    companion object {
        const val PAGE_COUNT = 4
        const val LOTTIE_FILE = "pager_animation.json"
    }
}
