package util;

import android.content.Context;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import app.CommonUtils;

/** View helpers of the tooltips. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The text with its HTML markup applied (bold, links, line breaks). */
    public static Spanned toHtml(String text) {
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** dp in the context's screen pixels, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(CommonUtils.dpToPx(context, dp));
    }
}
