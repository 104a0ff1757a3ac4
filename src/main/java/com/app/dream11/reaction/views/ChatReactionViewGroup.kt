/*
 * Shows a chat reaction popup built from a ReactionConfig: one ChatReactionView per configured
 * reaction plus a styled background view, all added as children. showAt records the raw touch
 * point, the window anchor and the alignment, then recomputes the horizontal and vertical offsets
 * through onSizeChanged before making the group visible and starting an offset transition.
 */
package com.app.dream11.reaction.views

import android.content.Context
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.reaction.ChatReactionView
import com.app.dream11Pro.R
import common.ReactionAnimation
import common.ReactionConfig
import kotlin.math.max
import kotlin.math.roundToInt

class ChatReactionViewGroup(
  context: Context,
  config: ReactionConfig,
  private val leftOffset: Int,
  private val rightOffset: Int,
  private val anchorOffset: Int,
  private val bubbleWidth: Int
) : ReactionViewGroup(context = context, reactionConfig = config, leftOffset, anchorOffset, bubbleWidth) {
  private val arrowOffset = resources.getDimensionPixelOffset(2131165351)
  private var alignment = ChatReactionAlignment.LEFT
  var addVerticalOffset: Boolean = true
  private val reactionPadding = context.resources.getDimensionPixelSize(2131165384)

  /**
   * Runs before the reaction views and bubble view below are created, so it only touches padding
   * and listener state; the bottom padding with clipToPadding off lets children draw into it.
   */
  init {
    setPadding(reactionPadding, 0, reactionPadding, reactionPadding)
    clipToPadding = false
    setOnTouchListener(null)
    isBubbleVisible = false
  }

  override val reactionViewList = config.reactions.map { reaction ->
    ChatReactionView(context, reaction) { reactionListener?.invoke(it) }.apply {
      layoutParams = ViewGroup.LayoutParams(reactionSize, reactionSize)
      setPadding(reactionPadding, reactionPadding, reactionPadding, reactionPadding)
      id = reaction.key().hashCode()
    }
  }
  override val bubbleView = View(context).apply {
    layoutParams = ViewGroup.LayoutParams(measureWidth, measureHeight)
    setBackgroundResource(R.drawable.bg_chat_reaction)
    id = R.id.chat_reaction_container
    this.elevation = resources.getDimensionPixelSize(2131165347).toFloat()
  }

  override val bubbleHeight: Int = 0

  /**
   * Must stay after the reactionViewList and bubbleView initializers, because Kotlin runs
   * initializers in textual order and both would still be null earlier.
   */
  init {
    addView(bubbleView)
    reactionViewList.forEach(::addView)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    //position the reaction view
    val xPosition = when (alignment) {
      ChatReactionAlignment.LEFT -> leftOffset
      ChatReactionAlignment.CENTER -> max(0, (w - measureWidth) / 2)
      ChatReactionAlignment.RIGHT -> max(0, w - measureWidth - rightOffset)
    }
    offsetX = xPosition
    // place above the anchor, or below it when there is no room above
    val yOffset = anchorPoint.y - anchorOffset - measureHeight
    offsetY = yOffset
    // When currentY is below measureHeight, the popup goes below the anchor; otherwise it sits
    // arrowOffset above currentY, unless addVerticalOffset is set and there is less than
    // arrowOffset to spare.
    if (currentY < measureHeight) {
      offsetY = anchorPoint.y + arrowOffset - anchorOffset
    } else {
      if (addVerticalOffset && currentY < measureHeight + arrowOffset) {
        offsetY = bubbleWidth.toInt()
      } else offsetY = currentY - arrowOffset
    }
  }

  fun showAt(event: MotionEvent, alignment: ChatReactionAlignment) {
    touchPoint = Point(event.rawX.roundToInt(), event.rawY.roundToInt())
    anchorPoint = windowAnchor()
    this.alignment = alignment
    // Called directly with the unchanged size so the offsets follow the new anchor and alignment
    // even when no layout pass changes the size.
    onSizeChanged(width, height, width, height)
    visibility = VISIBLE
    animator = ReactionAnimation.Transition.Offset(measureHeight to 0)
  }
}
