/*
 * Filters decimal input: the superclass, built without a sign and with a point, drops other
 * characters, then the edit is applied to a copy of the text to enforce maxLength and at most two
 * digits after the point.
 */
package o

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener

class DecimalInputFilter(private val maxLength: Int?) : DigitsKeyListener(false, true) {

    private var maxDecimals = 2

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val filtered = super.filter(source, start, end, dest, dstart, dend)
        val replaced = dest.replaceRange(dstart, dend, source)
        val dotpos = replaced.indexOf('.', 0, false)
        // a leading point is rejected
        if (dotpos == 0) return SpannableStringBuilder(dest, dstart, dend)
        // whole text within maxLength, integer part within maxLength - 3
        maxLength?.let {
            // With maxLength 8, text with a point may be 8 long and text without one 5, and the
            // point may sit at index 5 at most, so "12345.67" passes and "123456" is rejected.
            val beforePointLimit = if (dotpos >= 0) it else it - 3
            if (replaced.length > beforePointLimit || dotpos > it - 3) return SpannableStringBuilder(dest, dstart, dend)
        }

        val source = filtered ?: source
        val sourceStart = filtered?.let { 0 } ?: start
        val sourceEnd = filtered?.let { it.length } ?: end

        val sourceLength = sourceEnd - sourceStart

        //at most maxDecimals digits after the decimal point
        if (sourceLength == 0) return source

        val destLength = dest.length
        // If a point lies before the cursor, the decimals after the edit are counted: in "1.2",
        // typing "3" at the end gives 3-0-2+1=2, which is allowed, while a third decimal gives 3
        // and is refused.
        for (i in 0 until dstart)
            if (dest[i] == '.')
                return if (destLength - (dend - dstart) - (i + 1) + sourceLength > maxDecimals) "" else SpannableStringBuilder(source, sourceStart, sourceEnd)

        for (i in sourceStart until sourceEnd) {
            if (source[i] == '.') {
                if (destLength - dend + (sourceEnd - (i + 1)) > maxDecimals)
                    return ""
                break
            }
        }

        return SpannableStringBuilder(source, sourceStart, sourceEnd)
    }
}
