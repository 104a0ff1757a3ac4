/*
 * A Token that holds a fixed run of bits: appendTo passes the stored value and bit count to
 * BitArray.addBits, and toString shows the low bitCount bits of the value, zero-padded, in angle
 * brackets.
 */
package o;

final class BitPattern extends Token {
    private final short bitCount;
    private final short value;

    @Override
    public String toString() {
        short s = this.value;
        short s2 = this.bitCount;
        StringBuilder sb = new StringBuilder("<");
        int i = 1 << s2;
        // The mask keeps the low bitCount bits, and setting the bit just above them keeps the
        // leading zeros that substring(1) then drops; for example, value 5 with bitCount 4 gives
        // 10101 and prints <0101>.
        return sb.append(Integer.toBinaryString(((s & (i - 1)) | i) | (1 << this.bitCount)).substring(1)).append('>').toString();
    }

    BitPattern(Token previous, int i, int i2) {
        super(previous);
        this.value = (short) i;
        this.bitCount = (short) i2;
    }

    @Override // o.Token
    void appendTo(BitArray bitArray, byte[] bArr) {
        bitArray.addBits(this.value, this.bitCount);
    }
}
