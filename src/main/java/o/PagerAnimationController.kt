package o

import android.animation.ValueAnimator
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

/**
 * Runs a paged Lottie animation: the animation's length is split into equal pages; as it plays the
 * page under way is marked in the selector (its child of that index selected), written as
 * "page/count" and told to the listener.
 */
class PagerAnimationController(
    private val animationView: LottieAnimationView,
    private val pageSelector: LinearLayout,
    private val pageLabel: TextView,
    private val listener: Listener,
    private val pageCount: Int
) {
    interface Listener {
        fun onPageSelected(page: Int)
    }

    /** An animation's set-up: two values the callers give (their use isn't shown) and its page count. */
    data class Config(val start: Float, val end: Float, val pageCount: Int)

    var currentPage = -1
        private set

    private val progressListener = ValueAnimator.AnimatorUpdateListener { showPage(pageAt(animationView.progress)) }

    init {
        animationView.repeatCount = ValueAnimator.INFINITE
        animationView.addAnimatorUpdateListener(progressListener)
    }

    fun pageAt(progress: Float) = (progress * pageCount).toInt().coerceIn(0, pageCount - 1)

    fun showPage(page: Int) {
        if (page == currentPage) return
        currentPage = page
        for (index in 0 until pageSelector.childCount) {
            pageSelector.getChildAt(index).isSelected = index == page
        }
        pageLabel.text = "${page + 1}/$pageCount"
        listener.onPageSelected(page)
    }

    /** Plays from where it was paused (from the first page the first time). */
    fun start() {
        if (currentPage < 0) showPage(0)
        animationView.resumeAnimation()
    }

    fun pause() = animationView.pauseAnimation()

    /** Stops and goes back to the first page. */
    fun stop() {
        animationView.cancelAnimation()
        animationView.progress = 0f
        currentPage = -1
    }
}
