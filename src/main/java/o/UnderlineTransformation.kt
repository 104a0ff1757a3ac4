package o

import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import com.app.dream11.ui.DreamUrlSpan

/**
 * Shows a text view's links (or, in a text that holds none, its web addresses) as the app's
 * link spans: each reports clicks and long presses to the listener and is underlined only when
 * underline is set.
 */
class UnderlineTransformation(
  private val listener: DreamUrlSpan.Listener,
  private val underline: Boolean
) : TransformationMethod {

  override fun getTransformation(source: CharSequence?, view: View): CharSequence? {
    if (source.isNullOrEmpty()) return source
    val text = SpannableString(source)
    // Linkify drops the links a text already holds, so it only looks for addresses in plain text.
    if (text.getSpans(0, text.length, URLSpan::class.java).isEmpty()) Linkify.addLinks(text, Linkify.WEB_URLS)
    for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
      if (span is DreamUrlSpan) continue
      val start = text.getSpanStart(span)
      val end = text.getSpanEnd(span)
      text.removeSpan(span)
      text.setSpan(DreamUrlSpan(span.url, view, underline, listener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
  }

  override fun onFocusChanged(view: View, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
  }
}
