/*
 * Builds styled text. concat joins two SpannableStrings, and withFont wraps text in a custom
 * typeface span covering all of it. The typeface is loaded through TypefaceCache, with the
 * application instance as context.
 */
package common;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.ui.CustomTypefaceSpan;

import kotlin.jvm.internal.Intrinsics;

public final class SpanUtils
{
    private static final Context getContext() {
        // Uses the application singleton, so callers need not pass a Context.
        return DreamApplication.getInstance();
    }
    
    private static final SpannableString toSpannable(final CharSequence charSequence, final Object what) {
        SpannableString spannableString;
        // A String gets a new SpannableString, and a SpannableString is reused with the span added
        // in place. Any other CharSequence is replaced by an empty SpannableString, so its text is
        // dropped.
        if (charSequence instanceof String) {
            spannableString = new SpannableString(charSequence);
        }
        else {
            SpannableString spannableString2;
            if (charSequence instanceof SpannableString) {
                spannableString2 = (SpannableString)charSequence;
            }
            else {
                spannableString2 = null;
            }
            spannableString = spannableString2;
            if (spannableString2 == null) {
                spannableString = new SpannableString("");
            }
        }
        spannableString.setSpan(what, 0, spannableString.length(), 33);
        return spannableString;
    }
    
    public static final SpannableString concat(final SpannableString spannableString, final SpannableString spannableString2) {
        Intrinsics.checkNotNullParameter(spannableString, "<this>");
        Intrinsics.checkNotNullParameter(spannableString2, "s");
        // TextUtils.concat keeps the spans of both parts, and the result is wrapped in a new
        // SpannableString, leaving both inputs unchanged.
        return new SpannableString(TextUtils.concat(new CharSequence[] { spannableString, spannableString2 }));
    }
    
    public static final SpannableString withFont(final CharSequence charSequence, final int fontResId) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        // The font resource id resolves to a path string, which TypefaceCache turns into a typeface.
        return toSpannable(charSequence, new CustomTypefaceSpan("", TypefaceCache.get(getContext(), getContext().getString(fontResId))));
    }
}
