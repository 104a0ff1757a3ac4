/*
 * Turns a string into a SpannableString with underline and/or strikethrough spans over its whole
 * length, chosen from the decoration of an optional TextStyle.
 */
package o;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

import com.fentavio.storyly.config.styling.TextDecoration;

public final class TextSpanStyler {
    public static SpannableString applyStyle(String text, TextStyle format) {
        SpannableString spannableString = new SpannableString(text);
        // A null format, or a decoration other than these, adds no span;
        // UNDERLINE_AND_STRIKE_THROUGH passes both checks and so gets both spans.
        if ((format == null ? null : format.decoration) == TextDecoration.UNDERLINE
                || (format == null ? null : format.decoration) == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either end of the span from
            // taking on the decoration.
            spannableString.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if ((format == null ? null : format.decoration) == TextDecoration.STRIKE_THROUGH
                || (format == null ? null : format.decoration) == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
            spannableString.setSpan(
                    new StrikethroughSpan(),
                    0,
                    text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        // The result is a new SpannableString each time, so repeat calls never stack spans on
        // earlier output.
        return spannableString;
    }
}
