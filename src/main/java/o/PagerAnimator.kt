/*
 * Keeps a Lottie animation's progress in step with a ViewPager whose pages are all built from one
 * layout, and drives timed auto-swipes. Page positions map onto progress through ratios built from
 * the PagerAnimationData frame counts. Scroll callbacks set progress directly, the idle state
 * animates to the current page's resting progress, and posted runnables start fake drags through a
 * ValueAnimator. Construct it to set the adapter, call start() to attach the listener and schedule
 * the first swipe, then call release() to remove callbacks and cancel both animators, which are
 * the shared mutable state.
 */
package o

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.app.dream11Pro.R
import o.ExceptionLogger as ErrorLogger

internal class PagerAnimator(
    val animationView: LottieAnimationView,
    val viewPager: ViewPager,
    val backgroundView: ImageView?,
    val pagerAnimationListener: PageSelectedCallback,
    val pagerAnimationData: PagerAnimationData
) {

    /**
     * Initial offset. Adjust when animation have an initial offset in it.
     */
    private val initialOffset = 0f

    private val pageCount: Int = pagerAnimationData.pageCount

    /**
     * With initialOffset at 0 this is (pageCount - 1) * (moveFrames + animFrames). For example,
     * moveFrames 30, animFrames 70 and 3 pages give 200, so animRatio = 0.15 and moveRatio = 0.35
     * below.
     */
    private val totalDistance =
        pageCount * initialOffset + (pageCount - 1) * (pagerAnimationData.moveFrames + pagerAnimationData.animFrames)

    /**
     * Ratio of single page.  (reference for progress value [0-1])
     */
    private val pageRatio = initialOffset / totalDistance

    /**
     * Animation length ratio between two pages. (reference for progress value [0-1])
     * Set animation progress as 'animRatio * scrollOffset'
     */
    val animRatio = pagerAnimationData.moveFrames / totalDistance

    /**
     * Location offset ratio for each page. (reference for progress value [0-1])
     * Set animation progress as 'moveRatio * scrollOffset'
     */
    val moveRatio = pagerAnimationData.animFrames / totalDistance

    /**
     * Duration between two pages.
     */
    val autoPlayDuration = pagerAnimationData.autoPlayDuration

    /**
     * Duration value for each frame
     */
    private val durationPerUnit = autoPlayDuration / (initialOffset + pagerAnimationData.animFrames)

    /**
     * Base duration for fake drag movements
     */
    private val baseDuration = 500L

    /**
     * Time interval between auto swipes
     */
    val autoScrollDelay = pagerAnimationData.autoScrollDelay

    /**
     * Posted from onPageSelected. It swipes forward unless the last page is showing, so
     * auto-scroll stops at the end.
     */
    val autoScrollRunnable = Runnable { scrollForwardIfNotLast() }

    /**
     * Posted once by start() at half the auto-scroll delay. It also drags forward, and only if
     * page 0 is still showing.
     */
    private val scrollBackRunnable = Runnable { scrollBackIfFirst() }

    val density = viewPager.context.density

    private var scrollAnimator: ValueAnimator? = null

    // region Fake Drag Animation
    private var fakeDragAnimator: ValueAnimator? = null

    private val pageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            // Idle means the pager has settled, so progress animates from its current value to the
            // page's resting value. Dragging or settling stops that animation, so the scroll
            // callbacks own progress.
            override fun onPageScrollStateChanged(state: Int) {
                // Animate current page
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    val toProgress = pageOffset(viewPager.currentItem)
                    animateProgress(animationView.progress, toProgress)
                } else {
                    // Interrupt scroll if drag
                    scrollAnimator?.cancel()
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                var isMove = false
                var progress = 0f

                if (positionOffset > 0) {
                    // Example with ratios 0.15 and 0.35: position 0 at offset 0.5 gives 0.075. If
                    // the animation already sits past that, say at 0.2, the move part is added
                    // too, giving 0.25, and isMove is set.
                    progress = pageOffset(position) + positionOffset * animRatio
                    if (animationView.progress > progress) {
                        progress += positionOffset * moveRatio
                        isMove = true
                    }
                    animationView.progress = progress
                }

                // The background only shows on page 0. From page 1 on it is hidden and shifted by
                // translationValue(1f), and because let is inline, the return leaves
                // onPageScrolled.
                backgroundView?.let { bg ->
                    if (position > 0) {
                        bg.alpha = 0f
                        bg.translationX = translationValue(1f)
                        return
                    }

                    var value = positionOffset
                    // When the move part was added, the fade follows progress scaled by animRatio
                    // and capped at 1, instead of the raw offset.
                    if (isMove) value =
                        if (progress > animRatio) 1f else progress / animRatio

                    bg.alpha = 1 - value
                    bg.translationX = translationValue(value)
                }
            }

            override fun onPageSelected(position: Int) {
                pagerAnimationListener.invoke(position)

                // Restarts the auto-scroll timer on every selection. With the defaults, the next
                // swipe comes 5000 + 750 = 5750 ms later.
                viewPager.removeCallbacks(autoScrollRunnable)
                if (pagerAnimationData.shouldAnimAutoScroll) {
                    viewPager.postDelayed(autoScrollRunnable, autoScrollDelay + autoPlayDuration)
                }
            }
        }

    // endregion

    init {
        animationView.imageAssetsFolder = "images"
        viewPager.adapter = ImagePagerAdapter(viewPager.context, pageCount)
    }

    fun start() {
        // With pageRatio at 0, this animates toward 0, starting from the current progress if that
        // is higher.
        animateProgress(0f, pageRatio)
        viewPager.addOnPageChangeListener(pageChangeListener)

        //Need to invoke page listener manually because page is not changed if current item is 0
        if (viewPager.currentItem == 0) pagerAnimationListener.invoke(0)
        viewPager.setCurrentItem(0, false)

        backgroundView?.alpha = 1f
        // Schedules the first drag at autoScrollDelay / 2, which is 2500 ms by default.
        if (pagerAnimationData.shouldAnimAutoScroll) postScrollBack()
    }

    fun release() {
        viewPager.removeCallbacks(autoScrollRunnable)
        viewPager.removeCallbacks(scrollBackRunnable)
        viewPager.removeOnPageChangeListener(pageChangeListener)
        // Listeners are stripped before cancel, so cancelling fires no onAnimationCancel and
        // endFakeDrag is not called from here.
        fakeDragAnimator?.removeAllListeners()
        fakeDragAnimator?.removeAllUpdateListeners()
        scrollAnimator?.cancel()
        scrollAnimator = null
        fakeDragAnimator?.cancel()
        fakeDragAnimator = null
    }

    private fun translationValue(input: Float) = -input * density

    /**
     * Resting progress of a page. With ratios 0.15 and 0.35, page 1 is 0.5 and page 2, the last of
     * 3, is 1.0.
     */
    fun pageOffset(page: Int) = (pageRatio + moveRatio + animRatio) * page + pageRatio

    fun animateProgress(
        fromProgress: Float,
        toProgress: Float
    ) {
        // Progress only animates from the higher of fromProgress and the current progress, so a
        // lower start never jumps the animation backward first.
        var fromProgressValue = fromProgress
        if (fromProgress < animationView.progress) {
            fromProgressValue = animationView.progress
        }

        scrollAnimator?.cancel()

        //Create new one since we change animation target each time
        scrollAnimator = ValueAnimator.ofFloat(fromProgressValue, toProgress)
            .setDuration(durationFor(fromProgressValue, toProgress)).apply {
                addUpdateListener(updateListener())
            }

        scrollAnimator?.start()
    }

    private fun durationFor(fromProgress: Float, toProgress: Float): Long {
        val progress =
            if (fromProgress > toProgress) fromProgress - toProgress else toProgress - fromProgress
        // The progress span times totalDistance gives frames, and frames times durationPerUnit
        // gives milliseconds. Going from 0 to 0.5 with totalDistance 200 and 750 / 70 ms per frame
        // is about 1071 ms, which is then passed to FlingDuration.compute.
        return FlingDuration.compute(progress * totalDistance * durationPerUnit)
    }

    private fun updateListener() = ValueAnimator.AnimatorUpdateListener {
        animationView.progress = it.animatedValue as Float
    }

    private fun postScrollBack() {
        //Pre bounce animation, swipe title to left
        viewPager.postDelayed(scrollBackRunnable, autoScrollDelay / 2)
    }

    private fun animateFakeDrag(forward: Boolean) {
        fakeDragAnimator?.cancel()
        // The drag length is the pager width less the leading padding for the direction; for
        // example, width 1080 with left padding 40 drags 1040 px.
        val animDistance =
            viewPager.width - (if (forward) viewPager.paddingLeft else viewPager.paddingRight)

        fakeDragAnimator = ValueAnimator.ofInt(0, animDistance).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Guarded because endFakeDrag expects an active fake drag; failures are logged
                    // rather than thrown.
                    if (viewPager.isFakeDragging) {
                        try {
                            viewPager.endFakeDrag()
                        } catch (e: Exception) {
                            ErrorLogger(this@PagerAnimator).log(e)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    if (viewPager.isFakeDragging) {
                        try {
                            viewPager.endFakeDrag()
                        } catch (e: Exception) {
                            ErrorLogger(this@PagerAnimator).log(e)
                        }
                    }
                }

                override fun onAnimationStart(animation: Animator) {}
            })

            interpolator = AccelerateInterpolator()

            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {

                private var lastValue = 0

                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val dragValue = animation.animatedValue as Int
                    // The animator yields running totals from 0, so only the step since the last
                    // update is sent. Forward flips it negative, like a finger moving left.
                    val offset = dragValue - lastValue
                    lastValue = dragValue
                    try {
                        viewPager.fakeDragBy(offset.toFloat() * (if (forward) -1 else 1))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

            // Forward drags last 500 ms; any other drag adds autoPlayDuration.
            duration = baseDuration + if (forward) 0L else autoPlayDuration
        }

        viewPager.beginFakeDrag()
        fakeDragAnimator?.start()
    }

    private fun scrollBackIfFirst() {
        if (viewPager.currentItem == 0) animateFakeDrag(true)
    }

    private fun scrollForwardIfNotLast() {
        if (viewPager.currentItem < pageCount - 1) animateFakeDrag(true)
    }

    internal data class PagerAnimationData(
        val moveFrames: Float,
        val animFrames: Float,
        val pageCount: Int,
        val autoScrollDelay: Long = 5000L,
        val autoPlayDuration: Long = 750L,
        val shouldAnimAutoScroll: Boolean = true
    )

    /**
     * Called with the selected page index, both from onPageSelected and from start() when page 0
     * is already current.
     */
    internal fun interface PageSelectedCallback {
        fun invoke(page: Int)
    }

    //region Image Pager Adapter
    class ImagePagerAdapter(private val context: Context, private val pageCount: Int) :
        PagerAdapter() {

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(context).inflate(
                R.layout.st_layout_page_onboarding_pager_item,
                collection,
                false
            )
            collection.addView(view)
            return view
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        override fun getCount() = pageCount

        /**
         * instantiateItem returns the view itself, so identity matches a page to its key.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`
    }
    //endregion

}
