/*
 * Records one span and its range so it can later be set on a SpannableStringBuilder, with a
 * priority derived from an index.
 */
package o;

import com.facebook.react.views.text.ReactSpan;
import com.facebook.common.logging.FLog;
import android.text.SpannableStringBuilder;

class SetSpanOperation {
    protected int end;
    protected ReactSpan span;
    protected int start;

    SetSpanOperation(int i, int i2, ReactSpan constraindefaultwidth) {
        this.start = i;
        this.end = i2;
        this.span = constraindefaultwidth;
    }

    /**
     * i is an index: the priority is 255 - i, clamped at 0. So i = 10 gives 245, while i = 300
     * logs a warning and gives 0. A span starting at 0 uses SPAN_INCLUSIVE_INCLUSIVE (18); others
     * use SPAN_EXCLUSIVE_INCLUSIVE (34).
     */
    public void apply(SpannableStringBuilder spannableStringBuilder, int i) {
        int i2 = 18;
        if (this.start != 0) {
            i2 = 34;
        }
        int i3 = 255;
        if (255 - i < 0) {
            FLog.w("SetSpanOperation", "Text tree size exceeded the limit, styling may become unpredictable");
        }
        i = Math.max(i3 - i, 0);
        // The priority is stored in the span flags' priority bits (16-23).
        spannableStringBuilder.setSpan(this.span, this.start, this.end, ((i << 16) & 16711680) | (i2 & -16711681));
    }
}
