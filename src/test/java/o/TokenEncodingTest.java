/*
 * Appends encoding tokens to a BitArray and compares the result bit by bit. The tokens are a fixed
 * bit pattern and a run of raw bytes prefixed by an escape and a length.
 */
package o;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TokenEncodingTest {
    /**
     * Renders the array as 0s and 1s from bit 0 upward, so the first bit appended is the first
     * character.
     */
    private static String bits(BitArray array) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.getNumBits(); i++) {
            sb.append(array.get(i) ? '1' : '0');
        }
        return sb.toString();
    }

    @Test
    public void bitPatternAppendsItsBits() {
        // The value 5 in 4 bits is written most significant bit first, giving 0101.
        BitPattern pattern = new BitPattern(null, 5, 4);
        BitArray out = new BitArray();
        pattern.appendTo(out, new byte[0]);
        assertEquals("0101", bits(out));
        assertEquals("<0101>", pattern.toString());
    }

    @Test
    public void byteRunWritesEscapeLengthAndBytes() {
        BitArray out = new BitArray();
        // The previous token is a zero-bit pattern that adds nothing, so the output starts with
        // the escape, and offset 1 skips the leading 9.
        new ByteRunSegment(new BitPattern(null, 0, 0), 1, 2).appendTo(out, new byte[] {9, 0x41, 0x42});
        // escape 31 in 5 bits, length 2 in 5 bits, then the two bytes from offset 1
        assertEquals("11111" + "00010" + "01000001" + "01000010", bits(out));
    }

    @Test
    public void longRunsTakeSixteenBitLength() {
        BitArray out = new BitArray();
        // With 70 bytes, the length takes 16 bits after the escape instead of 5, giving 5 + 16 +
        // 560 = 581 bits.
        new ByteRunSegment(null, 0, 70).appendTo(out, new byte[70]);
        assertEquals(5 + 16 + 70 * 8, out.getNumBits());
        // The 16-bit field reads 100111, which is 39: 70 less the 31 of the escape.
        assertEquals("11111" + "0000000000100111", bits(out).substring(0, 21));
    }
}
