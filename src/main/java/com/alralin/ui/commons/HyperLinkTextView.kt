package com.alralin.ui.commons

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/**
 * A text view with one linked run of its text (a terms link): the run is drawn in its own colour
 * and a tap on it is reported to the listener.
 */
class HyperLinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {

    interface OnHyperLinkedTextViewClickListener {
        fun onHyperLinkedTextViewClick()
    }

    private var hyperLinkListener: OnHyperLinkedTextViewClickListener? = null

    fun setOnHyperLinkedTextViewClickListener(listener: OnHyperLinkedTextViewClickListener?) {
        hyperLinkListener = listener
    }

    /**
     * Shows text with the characters from start (inclusive) to end (exclusive) as the link, drawn
     * in linkColor.
     */
    fun setHyperLinkedText(text: String, start: Int, end: Int, linkColor: Int) {
        val linked = SpannableString(text)
        linked.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                hyperLinkListener?.onHyperLinkedTextViewClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = linkColor
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
        setText(linked)
    }
}
