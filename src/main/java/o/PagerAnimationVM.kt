package o

import androidx.databinding.BaseObservable
import com.app.dream11.ui.databinding.RxObservableField

/**
 * The paged animation of an empty screen: runs while isAnimationActive is true and reports each
 * page it turns to.
 */
class PagerAnimationVM(val listener: PagerAnimation.PagerListener?) : BaseObservable() {

    /** Who hears the pages of the React screen's animation. */
    interface OnPageSelectedListener : PagerAnimation.PagerListener

    /** The image shown with the animation (none for the chat list's). */
    var imageRes = 0
        private set

    private var lottieFileName = LOTTIE_FILE

    var config = PagerAnimationController.Config(0f, 0f, PAGE_COUNT)
        private set

    /** The React screen's animation: its image, its locale's Lottie file and its page set-up. */
    constructor(imageRes: Int, listener: PagerAnimation.PagerListener?, lottieFileName: String,
                config: PagerAnimationController.Config) : this(listener) {
        this.imageRes = imageRes
        this.lottieFileName = lottieFileName
        this.config = config
    }

    val isAnimationActive = RxObservableField(false)

    /** The pages the animation turns through. */
    val pageCount get() = config.pageCount

    fun isActive() = isAnimationActive

    fun getLottieFileName() = lottieFileName

    companion object {
        const val PAGE_COUNT = 4
        const val LOTTIE_FILE = "pager_animation.json"
    }
}
