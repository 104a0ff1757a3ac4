/*
 * Hosts a reaction picker popup as a layer over the chat and reports picks to overlayListener.
 * Assigning a non-empty reaction list builds the popup once, and showReactions then makes the
 * layer visible and places the popup at the touch. isShowing and visibility change together, so
 * repeated shows or hides are ignored. Dismissals that the popup makes itself, and hides asked for
 * by showReactionView, do not notify the listener.
 */
package com.app.dream11.chat.reaction

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.reaction.views.ChatReactionViewGroup
import com.app.dream11Pro.R
import o.ChatReaction as ReactionItem
import o.ReactionPopupFactory

class ChatReactionOverlayView : FrameLayout {
  private var isShowing = false
  private var viewDataBinding: ViewDataBinding? = null
  private var view: ChatReactionViewGroup? = null
  var overlayListener: IChatReactionOverlayListener? = null
  /**
   * Only the first non-empty list takes effect. Once the popup exists, later assignments change
   * this field but leave the popup's items as they were built.
   */
  var availableReactions: List<ReactionItem>? = null
    set(value) {
      field = value
      setReactionsPopup()
    }

  /**
   * Runs when the popup closes on its own, and resets the overlay without notifying
   * overlayListener.
   */
  val viewDismissListener: () -> Unit = {
    if (isShowing) {
      isShowing = false
      visibility = View.GONE
    }
  }

  private fun setReactionsPopup() {
    // A null or empty list leaves view null, so showReactions does nothing until a non-empty list
    // arrives.
    if (!availableReactions.isNullOrEmpty() && view == null) {
      // The config block runs with the popup builder as receiver, so `context` is the builder's
      val popupWindow = ReactionPopupFactory.createForItems(context, availableReactions!!) {
        itemWidth = context.resources.getDimensionPixelSize(R.dimen.margin_48)
        itemHeight = context.resources.getDimensionPixelSize(R.dimen.margin_48)
        setPadding(context.resources.getDimensionPixelSize(R.dimen.margin_8))
        showSelectedLabel = false
        dismissOnSelect = true
      }
      val rect = Rect()
      // Fills rect with the window's visible area, and its top is added to the fixed margin passed
      // below.
      this.getWindowVisibleDisplayFrame(rect)
      val reactionPopUp = ChatReactionViewGroup(
        context,
        popupWindow,
        context.resources.getDimensionPixelSize(R.dimen.margin_16),
        context.resources.getDimensionPixelSize(R.dimen.margin_4),
        resources.getDimensionPixelSize(R.dimen.margin_30) + rect.top,
        resources.getDimensionPixelSize(2131165357)
      )
      reactionPopUp.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
      reactionPopUp.setReactionSelectedListener(reactionSelectedListener)
      addView(reactionPopUp)
      reactionPopUp.setDismissListener(viewDismissListener)

      view = reactionPopUp
      // A tap on the overlay outside the popup counts as a cancel, so the listener gets
      // onOverlayDismissed(true).
      setOnClickListener { hideReaction(true, true) }
    }
  }

  @JvmOverloads
  constructor(context: Context) : super(context)

  @JvmOverloads
  constructor(context: Context, attr: AttributeSet) : super(context, attr) {
    // Only this constructor inflates and adds the bound layout. The single-argument one leaves the
    // frame empty apart from the popup.
    viewDataBinding = DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.layout_chat_reaction_overlay_view,
      null,
      false
    )
    addView(viewDataBinding?.root)
  }

  fun showReactions(event: MotionEvent, alignment: ChatReactionAlignment) {
    if (isShowing) return

    // The overlay becomes visible only with a popup to show, together with isShowing.
    if (view != null) {
      visibility = View.VISIBLE
      isShowing = true
      view?.showAt(event, alignment)
    }
  }

  fun setAddVerticalOffset(addVerticalOffset: Boolean) {
    if (view != null) {
      view?.addVerticalOffset = addVerticalOffset
    }
  }

  /**
   * Does nothing when already hidden, so a second call cannot notify the listener twice.
   */
  fun hideReaction(callListener: Boolean, didCancel: Boolean = false) {
    if (!isShowing) {
      return
    }
    view?.dismiss()
    isShowing = false
    visibility = View.GONE
    if (callListener) {
      overlayListener?.onOverlayDismissed(didCancel)
    }
  }

  /**
   * A null item means nothing was chosen. For example, null leads to hideReaction(true, true), so
   * the listener gets only onOverlayDismissed(true), while a real item sends userReacted and then
   * onOverlayDismissed(false).
   */
  val reactionSelectedListener: (ReactionItem?) -> Boolean = {
    if (it != null) {
      overlayListener?.userReacted(it)
    }
    hideReaction(true, it == null)
    true
  }
}

// The overlay's binding adapters, as the chat windows' bindings call them.

/** The reactions the overlay's popup offers. */
fun setAvailableReaction(view: ChatReactionOverlayView, reactions: List<ReactionItem>?) {
  view.availableReactions = reactions
}

fun setChatReactionOverlayListener(view: ChatReactionOverlayView, listener: IChatReactionOverlayListener?) {
  view.overlayListener = listener
}

/** Shows the popup at the long-pressed message while [show] holds, and takes it down when it stops. */
fun showReactionView(view: ChatReactionOverlayView, position: ReactionViewPositionData?, show: Boolean) {
  // When show is true but there is no position, the popup is hidden instead, and hides from here
  // never notify the listener.
  if (show && position != null) {
    view.showReactions(position.motionEvent, position.alignment)
  } else {
    view.hideReaction(false)
  }
}
