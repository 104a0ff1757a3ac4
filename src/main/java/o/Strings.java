/*
 * Static string helpers: printing a long as an unsigned 64-bit number in a given radix, joining
 * character sequences with a delimiter, and a method that always throws NoSuchMethodError.
 * toUnsignedString and toUnsignedStringRadix hold the same algorithm, and the decimal variants and
 * the one-argument toUnsignedString delegate to them with radix 10.
 */
package o;

import java.util.Iterator;

public final class Strings {
    /**
     * Declared to return the error so callers can write throw before the call; it never returns.
     */
    public static NoSuchMethodError throwNoInstance() {
        throw new NoSuchMethodError();
    }

    public static String toUnsignedString(long l) {
        return toUnsignedString(l, 10);
    }

    /**
     * See {@link Character#MIN_RADIX} and {@link Character#MAX_RADIX} for valid radix values.
     */
    public static String toUnsignedString(long l, int radix) {
        if (l == 0L) {
            return "0";
        }
        // Non-negative values read the same signed or unsigned, so Long.toString handles them,
        // including its own fallback to radix 10 for a bad radix.
        if (l > 0L) {
            return Long.toString(l, radix);
        }
        if (radix < 2 || radix > 36) {
            radix = 10;
        }
        char[] buf = new char[64];
        int cursor = buf.length;
        int digit;
        int mask = radix - 1;
        // A power-of-two radix takes the low bits as each digit and shifts them out unsigned; -1
        // in radix 16 gives sixteen f digits.
        if ((radix & mask) == 0) {
            // Fast path for radix 2, 4, 8, 16, or 32
            int shift = Integer.numberOfTrailingZeros(radix);
            do {
                digit = ((int) l) & mask;
                buf[--cursor] = Character.forDigit(digit, radix);
                l >>>= shift;
            } while (l != 0);
            return new String(buf, cursor, buf.length - cursor);
        }

        long quotient;
        // Halving first makes the dividend non-negative, so signed division works and yields the
        // unsigned quotient; for -1 in radix 10 this gives 1844674407370955161.
        if ((radix & 1) == 0) {
            // Half-divide for even radix
            quotient = (l >>> 1) / (radix >>> 1);
        } else {
            quotient = Long.divideUnsigned(l, radix);
        }
        // The product wraps, but the difference is the exact remainder: 5 in the -1 example, the
        // last digit of 18446744073709551615.
        digit = (int) (l - (quotient * radix));
        buf[--cursor] = Character.forDigit(digit, radix);

        // The quotient is now non-negative, so plain / and % finish the digits.
        l = quotient;
        while (l > 0) {
            quotient = l / radix;
            digit = (int) (l % radix);
            buf[--cursor] = Character.forDigit(digit, radix);
            l = quotient;
        }
        return new String(buf, cursor, buf.length - cursor);
    }

    public static String toUnsignedDecimal(long l) {
        return toUnsignedStringRadix(l, 10);
    }

    public static String toUnsignedDecimalString(long value) {
        return toUnsignedStringRadix(value, 10);
    }

    public static String toUnsignedStringRadix(long l, int radix) {
        if (l == 0L) {
            return "0";
        }
        if (l > 0L) {
            return Long.toString(l, radix);
        }
        if (radix < 2 || radix > 36) {
            radix = 10;
        }
        char[] buf = new char[64];
        int cursor = buf.length;
        int digit;
        int mask = radix - 1;
        if ((radix & mask) == 0) {
            // Fast path for radix 2, 4, 8, 16, or 32
            int shift = Integer.numberOfTrailingZeros(radix);
            do {
                digit = ((int) l) & mask;
                buf[--cursor] = Character.forDigit(digit, radix);
                l >>>= shift;
            } while (l != 0);
            return new String(buf, cursor, buf.length - cursor);
        }

        long quotient;
        if ((radix & 1) == 0) {
            // Half-divide for even radix
            quotient = (l >>> 1) / (radix >>> 1);
        } else {
            quotient = Long.divideUnsigned(l, radix);
        }
        digit = (int) (l - (quotient * radix));
        buf[--cursor] = Character.forDigit(digit, radix);

        l = quotient;
        while (l > 0) {
            quotient = l / radix;
            digit = (int) (l % radix);
            buf[--cursor] = Character.forDigit(digit, radix);
            l = quotient;
        }
        return new String(buf, cursor, buf.length - cursor);
    }

    public static String join(final CharSequence delimiter,
            final Iterable<? extends CharSequence> elements) {
        // Only the delimiter is checked; an empty iterable yields an empty string.
        if (delimiter == null) throw new NullPointerException("delimiter");
        final StringBuilder sb = new StringBuilder();
        for (final Iterator<? extends CharSequence> iterator = elements.iterator(); iterator.hasNext();) {
            sb.append(iterator.next());
            if (iterator.hasNext()) {
                sb.append(delimiter);
            }
        }
        return sb.toString();
    }
}
