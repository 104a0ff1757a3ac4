package com.app.dream11.reaction.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import common.ReactionAnimation
import common.ReactionConfig
import o.ChatReaction

/**
 * A reaction picker: the config's reactions side by side over a bubble, which this view (spanning
 * its parent) places at (offsetX, offsetY). A subclass gives the reaction views and the bubble and
 * works out the offsets for the point touched (touchPoint, on screen). A chosen reaction goes to
 * the selected listener (and closes the picker when the config says so); dismiss hides the picker
 * and tells the dismiss listener.
 */
abstract class ReactionViewGroup(
    context: Context,
    val reactionConfig: ReactionConfig,
    horizontalMargin: Int,
    verticalMargin: Int,
    bubbleOffset: Int
) : ViewGroup(context) {
    protected val reactionSize = reactionConfig.itemWidth
    protected val measureWidth = reactionConfig.reactions.size * (reactionSize + 2 * reactionConfig.padding)
    protected val measureHeight = reactionConfig.itemHeight + 2 * reactionConfig.padding

    abstract val reactionViewList: List<View>
    abstract val bubbleView: View

    /** Room above the reactions for the chosen reaction's label, kept while isBubbleVisible. */
    abstract val bubbleHeight: Int
    var isBubbleVisible = true

    var offsetX = 0
    var offsetY = 0
    var touchPoint = Point()
    var anchorPoint = Point()

    /** The touched point's height in this view. */
    val currentY: Int
        get() = anchorPoint.y

    private var animationOffset = 0
    private var selectedListener: ((ChatReaction?) -> Boolean)? = null
    private var dismissListener: (() -> Unit)? = null

    /** Called by the reaction views with the reaction tapped. */
    var reactionListener: ((ChatReaction?) -> Unit)? = { reaction ->
        if (selectedListener?.invoke(reaction) == true && reactionConfig.dismissOnSelect) dismiss()
    }

    var animator: ReactionAnimation? = null
        set(value) {
            field = value
            if (value is ReactionAnimation.Transition.Offset) {
                ValueAnimator.ofInt(value.range.first, value.range.second).apply {
                    duration = 100
                    addUpdateListener {
                        animationOffset = it.animatedValue as Int
                        requestLayout()
                    }
                }.start()
            }
        }

    fun setReactionSelectedListener(listener: (ChatReaction?) -> Boolean) {
        selectedListener = listener
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun dismiss() {
        visibility = View.GONE
        dismissListener?.invoke()
    }

    /** The touched point in this view's coordinates. */
    fun windowAnchor(): Point {
        val location = IntArray(2)
        getLocationOnScreen(location)
        return Point(touchPoint.x - location[0], touchPoint.y - location[1])
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        bubbleView.measure(exactly(measureWidth), exactly(measureHeight))
        reactionViewList.forEach { it.measure(exactly(reactionSize), exactly(reactionConfig.itemHeight)) }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = offsetY + animationOffset + if (isBubbleVisible) bubbleHeight else 0
        bubbleView.layout(offsetX, top, offsetX + measureWidth, top + measureHeight)
        var x = offsetX + reactionConfig.padding
        val y = top + reactionConfig.padding
        reactionViewList.forEach {
            it.layout(x, y, x + reactionSize, y + reactionConfig.itemHeight)
            x += reactionSize + 2 * reactionConfig.padding
        }
    }

    private fun exactly(size: Int) = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
}
