package o;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * A text part in its font style: BOLD, ITALIC and BOLD_ITALIC style the whole text, UNDERLINE
 * underlines it; NORMAL or anything else leaves it plain.
 */
public class FontStyleText {
    public static CharSequence load(String text, String fontStyle) {
        SpannableString styled = new SpannableString(text == null ? "" : text);
        String style = fontStyle == null ? "" : fontStyle;
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (style.contains("BOLD") && style.contains("ITALIC")) {
            styled.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, styled.length(), flags);
        } else if (style.contains("BOLD")) {
            styled.setSpan(new StyleSpan(Typeface.BOLD), 0, styled.length(), flags);
        } else if (style.contains("ITALIC")) {
            styled.setSpan(new StyleSpan(Typeface.ITALIC), 0, styled.length(), flags);
        }
        if (style.contains("UNDERLINE")) {
            styled.setSpan(new UnderlineSpan(), 0, styled.length(), flags);
        }
        return styled;
    }
}
