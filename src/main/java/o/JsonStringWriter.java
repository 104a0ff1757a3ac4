/*
 * Builds JSON text in a char buffer taken from CharArrayPool, with size marking the end of written
 * text. Every write first calls reserve, which grows the buffer when the next chars would not fit.
 * writeQuoted copies a string between quotes and switches to writeEscaped at the first char that
 * needs escaping. toString returns the text written so far, and release hands the buffer back to
 * the pool.
 */
package o;

import kotlinx.serialization.json.internal.CharArrayPool;
import kotlinx.serialization.json.internal.InternalJsonWriter;
import kotlinx.serialization.json.internal.StringOpsKt;
import kotlin.ranges.RangesKt;
import java.util.Arrays;

public final class JsonStringWriter implements InternalJsonWriter {
    /**
     * Count of chars written; buffer slots from size onward are free.
     */
    private int size;
    private char[] buffer = CharArrayPool.INSTANCE.take();

    @Override // InternalJsonWriter
    public void writeLong(long j) {
        write(String.valueOf(j));
    }

    @Override // InternalJsonWriter
    public void writeChar(char c) {
        reserve(1);
        this.buffer[this.size] = c;
        this.size++;
    }

    @Override // InternalJsonWriter
    public void write(String str) {
        int length = str.length();
        if (length == 0) {
            return;
        }
        reserve(length);
        char[] cArr = this.buffer;
        int i = this.size;
        // The string is copied straight to the end of the written text, then size advances by its
        // length.
        str.getChars(0, str.length(), cArr, i);
        this.size += length;
    }

    @Override // InternalJsonWriter
    public void writeQuoted(String str) {
        // Room for the string and both quotes; extra space for escapes is reserved later in
        // writeEscaped.
        reserve(str.length() + 2);
        char[] cArr2 = this.buffer;
        int i2 = this.size;
        int i3 = i2 + 1;
        cArr2[i2] = '\"';
        int length = str.length();
        // The whole string is copied after the opening quote first, then scanned in place for
        // chars needing escape.
        str.getChars(0, length, cArr2, i3);
        int length2 = length + i3;
        // Copied as-is unless some character needs escaping.
        int i4 = i3;
        while (i4 < length2) {
            char c = cArr2[i4];
            byte[] markers = StringOpsKt.getESCAPE_MARKERS();
            if (c < markers.length && markers[c] != 0) {
                // i4 - i3 is the string index of the first char to escape and i4 its buffer slot,
                // so writeEscaped overwrites from there; for a"b both are offset by 1.
                writeEscaped(i4 - i3, i4, str);
                return;
            }
            i4++;
        }
        // The closing quote fits because the earlier reserve counted two quotes.
        cArr2[length2] = '\"';
        this.size = length2 + 1;
    }

    /**
     * Continues from string index i at buffer slot i2, escaping marked chars and copying others,
     * then writes the closing quote and sets size.
     */
    private final void writeEscaped(int i, int i2, String str) {
        int length = str.length();
        while (i < length) {
            // Two free slots cover a backslash pair; a longer escape string reserves its own
            // length below.
            i2 = reserve(i2, 2);
            char charAt = str.charAt(i);
            byte[] markers = StringOpsKt.getESCAPE_MARKERS();
            if (charAt < markers.length && markers[charAt] != 0) {
                byte b = markers[charAt];
                // Marker 1 means the full text from ESCAPE_STRINGS is copied; any other marker is
                // the char written after a backslash.
                if (b == 1) {
                    String str2 = StringOpsKt.getESCAPE_STRINGS()[charAt];
                    int reserve = reserve(i2, str2.length());
                    char[] cArr = this.buffer;
                    str2.getChars(0, str2.length(), cArr, reserve);
                    i2 = reserve + str2.length();
                    this.size = i2;
                } else {
                    char[] cArr2 = this.buffer;
                    cArr2[i2] = '\\';
                    cArr2[i2 + 1] = (char) b;
                    i2 += 2;
                    this.size = i2;
                }
                i++;
            } else {
                char[] cArr3 = this.buffer;
                // Plain chars advance only i2; size is set from i2 after the loop ends.
                cArr3[i2] = (char) charAt;
                i2++;
                i++;
            }
        }
        int reserve2 = reserve(i2, 1);
        this.buffer[reserve2] = '\"';
        this.size = reserve2 + 1;
    }

    public void release() {
        CharArrayPool.INSTANCE.release(this.buffer);
    }

    @Override
    public String toString() {
        return new String(this.buffer, 0, this.size);
    }

    private final void reserve(int i) {
        reserve(this.size, i);
    }

    // Grows the buffer so that i2 more chars fit after position i; returns i.
    private final int reserve(int i, int i2) {
        int i3 = i + i2;
        char[] cArr = this.buffer;
        if (cArr.length <= i3) {
            // New capacity is the larger of the needed end and twice the start: i=10, i2=5 on a
            // 12-char buffer gives max(15, 20) = 20.
            char[] copyOf = Arrays.copyOf(cArr, RangesKt.coerceAtLeast(i3, i * 2));
            this.buffer = copyOf;
        }
        return i;
    }
}
