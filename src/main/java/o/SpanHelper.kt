package o

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.app.dream11.dream11.DreamApplication

/** Builds styled texts from parts: joined in order, or drawn in a colour resource of the app. */
object SpanHelper {
    fun join(vararg parts: CharSequence): CharSequence =
        SpannableStringBuilder().apply { parts.forEach { append(it) } }

    fun colored(text: CharSequence, colorRes: Int): CharSequence = SpannableString(text).apply {
        val color = ContextCompat.getColor(DreamApplication.getAppContext(), colorRes)
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
