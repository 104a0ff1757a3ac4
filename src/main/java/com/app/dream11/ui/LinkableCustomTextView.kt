/*
 * A text view whose link spans report clicks and long clicks to an optional listener. Configuring
 * links installs a transformation that takes this view as its span listener, plus a movement
 * method that handles touches. Span callbacks then reach this view and are forwarded to the
 * listener set here.
 */
package com.app.dream11.ui

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import com.app.dream11.R
import o.SelectedLinkMovementMethod
import o.UnderlineTransformation

class LinkableCustomTextView : CustomTextView, DreamUrlSpan.Listener {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    val array = context.obtainStyledAttributes(attrs, R.styleable.LinkableCustomTextView)
    try {
      underlineLinks = array.getBoolean(R.styleable.LinkableCustomTextView_underline_links, true)
    } finally {
      array.recycle()
    }

    // Only the attribute constructor configures links; views made from code must call
    // configureLinks themselves.
    configureLinks()
  }

  private var linkClickListener: OnLinkClickListener? = null
  private var underlineLinks = true

  interface OnLinkClickListener {
    fun onUrlLinkClicked(url: String)

    fun onUrlLinkLongClicked(url: String)
  }

  override fun onUrlClicked(s: String) {
    linkClickListener?.onUrlLinkClicked(s)
  }

  override fun onUrlLongClicked(s: String) {
    linkClickListener?.onUrlLinkLongClicked(s)
  }

  fun setOnLinkClickListener(listener: OnLinkClickListener?) {
    linkClickListener = listener
  }

  /**
   * The value is only stored and takes effect at the next configureLinks call.
   */
  fun setUnderlineLinks(underlineLinks: Boolean) {
    this.underlineLinks = underlineLinks
  }

  // Automatically configures the text view to handle link clicks.
  fun configureLinks() {
    isFocusableInTouchMode = true
    setTextIsSelectable(true)
    setTransformationMethod(UnderlineTransformation(this as DreamUrlSpan.Listener, underlineLinks))
    movementMethod = SelectedLinkMovementMethod.getInstance()
  }

  // Touches on spannable text go only to the movement method; other text consumes none.
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // super.onTouchEvent is never called, so TextView's own touch handling does not run here.
    var result = false
    val spannable = text
    if (spannable is Spannable) {
      @Suppress("CAST_NEVER_SUCCEEDS")
      result = movementMethod.onTouchEvent(this as TextView, spannable, event)
    }

    return result
  }
}
