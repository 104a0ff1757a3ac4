/*
 * Highlights the ClickableSpan under a press, clicks it on release, and after a 700 ms hold fires
 * onLongClick on DreamUrlSpan spans and suppresses that click. Touch points are mapped to a text
 * offset. Down highlights the span and schedules the long press on a Handler. Up cancels pending
 * callbacks and clicks unless the long press already ran. Cancel, or a release away from any link,
 * resets the state. highlighted and clickHandled live on the instance, which getInstance shares
 * across every TextView using it.
 */
package o

import android.os.Handler
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import com.app.dream11.ui.DreamUrlSpan
import com.app.dream11Pro.R

/**
 * Extends LinkMovementMethod to allow arbitrary text selection and
 * text highlighting on TextView.
 */
class SelectedLinkMovementMethod : LinkMovementMethod() {

  /**
   * The no-argument Handler is tied to the looper of the thread that constructs this object, and
   * the long-press callback runs there.
   */
  private val handler = Handler()
  private val longPressDelay = 700L
  private var highlighted = false
  /**
   * Set by the long-press callback and cleared on the next up or cancel, so one long press
   * suppresses exactly one click.
   */
  private var clickHandled = false

  override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
    val action = event.action
    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      var x = event.x.toInt()
      var y = event.y.toInt()
      // Moves the touch point by the view's padding and scroll before looking up the line and
      // character offset under it.
      x -= widget.totalPaddingLeft
      y -= widget.totalPaddingTop
      x -= widget.scrollX
      y -= widget.scrollY
      val layout: Layout = widget.layout
      val line = layout.getLineForVertical(y)
      val off = layout.getOffsetForHorizontal(line, x.toFloat())
      // A zero-length range returns spans that cover that offset, and the first one is treated as
      // the touched link.
      val link = buffer.getSpans(off, off, ClickableSpan::class.java)
      if (action == MotionEvent.ACTION_CANCEL) {
        clearHighlight(widget)
        // Passing null clears every pending callback on this handler, including a scheduled long
        // press.
        handler.removeCallbacksAndMessages(null)
        clickHandled = false
        return false
      }
      // A release away from any link ends the gesture without clicking and hands the event back.
      if (action == MotionEvent.ACTION_UP && link.isEmpty()) {
        handler.removeCallbacksAndMessages(null)
        clearHighlight(widget)
        clickHandled = false
        return false
      }
      if (link.isNotEmpty()) {
        if (action == MotionEvent.ACTION_DOWN) {
          val clickableSpan = link.firstOrNull()
          if (clickableSpan != null) {
            highlight(widget, clickableSpan, buffer)
            // Long press: clear the highlight, notify the span and skip the click on release.
            handler.postDelayed({
              clearHighlight(widget)
              if (clickableSpan is DreamUrlSpan) {
                clickableSpan.onLongClick()
              }
              clickHandled = true
            }, longPressDelay)
          }
          // Consume.
          return true
        }
        if (action == MotionEvent.ACTION_UP) {
          handler.removeCallbacksAndMessages(null)
          val clickableSpan = link.firstOrNull()
          if (clickableSpan != null) {
            clearHighlight(widget)
            if (!clickHandled) {
              clickableSpan.onClick(widget)
            }
            clickHandled = false
            // Consume.
            return true
          }
        } else {
          clearHighlight(widget)
          clickHandled = false
        }
      }
    }
    return false
  }

  private fun highlight(view: TextView, span: ClickableSpan, buffer: Spannable) {
    // Guard so a repeated down does not stack a second background span before the first is
    // cleared.
    if (highlighted) return
    highlighted = true
    val spanStart = buffer.getSpanStart(span)
    val spanEnd = buffer.getSpanEnd(span)
    val bgSpan = BackgroundColorSpan(view.highlightColor)
    buffer.setSpan(bgSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    // The tag keeps the added span so clearHighlight can find and remove exactly that span later.
    view.setTag(R.id.highlighted_text, bgSpan)
    Selection.setSelection(buffer, spanStart, spanEnd)
  }

  private fun clearHighlight(view: TextView) {
    if (!highlighted) return
    highlighted = false
    // Reads the span back from the view's current text, so that text must still be the Spannable
    // that highlight modified.
    val buffer = view.text as Spannable
    val bgSpan = view.getTag(R.id.highlighted_text) as BackgroundColorSpan?
    if (bgSpan != null) {
      buffer.removeSpan(bgSpan)
    }
    Selection.removeSelection(buffer)
  }

  override fun canSelectArbitrarily(): Boolean {
    return true
  }

  companion object {
    /**
     * Created on the first call and then returned to every caller.
     */
    private var instance: SelectedLinkMovementMethod? = null

    fun getInstance(): MovementMethod {
      if (instance == null) instance = SelectedLinkMovementMethod()
      return instance as SelectedLinkMovementMethod
    }
  }
}
