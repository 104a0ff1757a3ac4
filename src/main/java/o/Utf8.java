/*
 * Two UTF-8 helpers over byte arrays and strings. findMalformedUtf8 walks the bytes one sequence
 * at a time, picking the expected length from the lead byte and checking each continuation byte
 * and the lead-specific limits on the second byte. utf8Length counts the bytes a String would take
 * in UTF-8 from its chars alone.
 */
package o;
import kotlin.coroutines.Continuation;

public final class Utf8 {
    /**
     * Returns 0 when the bytes are well-formed UTF-8; otherwise the offset reached at the
     * offending byte minus a tag for the kind of error.
     */
    public static long findMalformedUtf8(byte[] bytes) {
        int length = bytes.length;
        int index = 0;
        while (index < length) {
            int next = index + 1;
            byte lead = bytes[index];
            if (lead < 0) {
                if (lead < -32) {
                    // two-byte sequence
                    if (next == length) {
                        return next - 4611686018427387904L;
                    }
                    // Catches overlong two-byte leads and stray continuation bytes alike, since
                    // all of them compare below -62.
                    if (lead < -62) {
                        return next - Long.MIN_VALUE;
                    }
                    index = next + 1;
                    if (bytes[next] > -65) {
                        return index - 4611686018427387904L;
                    }
                    continue;
                }
                if (lead < -16) {
                    // three-byte sequence
                    int pos = next + 1;
                    // Both continuation bytes, at next and pos, must exist.
                    if (pos >= length) {
                        return next - 4611686018427387904L;
                    }
                    byte second = bytes[next];
                    if (second > -65) {
                        return pos - 4611686018427387904L;
                    }
                    // These two checks reject overlong forms after lead -32 and surrogate code
                    // points after lead -19.
                    if (lead == -32 && second < -96) {
                        return pos - Long.MIN_VALUE;
                    }
                    if (lead == -19 && second >= -96) {
                        return pos - 2305843009213693952L;
                    }
                    index = pos + 1;
                    if (bytes[pos] > -65) {
                        return index - 4611686018427387904L;
                    }
                    continue;
                }
                // four-byte sequence
                if (next + 2 >= length) {
                    return next - 4611686018427387904L;
                }
                int pos = next + 1;
                byte second = bytes[next];
                if (second > -65) {
                    return pos - 4611686018427387904L;
                }
                if (lead == -16 && second < -112) {
                    return pos - Long.MIN_VALUE;
                }
                // Rejects leads above -12, and second bytes that would pass the top of the Unicode
                // range after lead -12.
                if (lead == -12 && second > -113 || lead > -12) {
                    return pos - 1152921504606846976L;
                }
                int third = pos + 1;
                if (bytes[pos] > -65) {
                    return third - 4611686018427387904L;
                }
                // next now points past the fourth byte, and index takes that value at the loop
                // end.
                next = third + 1;
                if (bytes[third] > -65) {
                    return next - 4611686018427387904L;
                }
            }
            index = next;
        }
        // Every error result above is negative, so zero alone means well-formed.
        return 0L;
    }

    public static int utf8Length(String str) {
        int length = str.length();
        int byteCount = length;
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // Each char starts at one byte; above 0x7F adds one and above 0x7FF another, so é
            // counts 2 and € counts 3.
            if (charAt > '\u007f') {
                byteCount++;
                if (charAt > '\u07ff') {
                    byteCount++;
                    // the low half of a surrogate pair is already counted in length
                    if (Character.isHighSurrogate(charAt)) {
                        // A pair thus totals 4, as UTF-8 needs for characters beyond the 16-bit
                        // range.
                        i++;
                    }
                }
            }
        }
        return byteCount;
    }
}
