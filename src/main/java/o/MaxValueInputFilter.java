/*
 * Input filter that rejects an edit when the resulting text exceeds the maximum or does not parse
 * as an integer; null keeps the edit and an empty string drops it.
 */
package o;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxValueInputFilter implements InputFilter {
    private int maxValue;

    public MaxValueInputFilter(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        try {
            StringBuilder sb = new StringBuilder(spanned);
            // With existing 12, max 100 and 5 typed at the end, the result 125 is rejected;
            // deleting every character gives empty text, which also fails to parse and is
            // rejected.
            sb.replace(dstart, dend, charSequence.subSequence(start, end).toString());
            if (Integer.parseInt(sb.toString()) <= this.maxValue) {
                return null;
            }
            return "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
