/*
 * A token in a linked chain that writes a run of source bytes into a BitArray as 8-bit values,
 * with a header of 31 plus a length at the run's start and, for runs of 32 to 62 bytes, again
 * before the 32nd byte.
 */
package o;

final class ByteRunSegment extends Token {
    private final short offset;
    private final short count;

    ByteRunSegment(Token previous, int offset, int count) {
        super(previous);
        this.offset = (short) offset;
        this.count = (short) count;
    }

    @Override
    public void appendTo(BitArray bits, byte[] sourceBytes) {
        for (int i = 0; i < this.count; i++) {
            // For a count of 40, i 0 writes 31 then 31 in 5 bits and i 31 writes 31 then 9; for a
            // count of 70, only i 0 writes a header, with 39 in 16 bits.
            if (i == 0 || (i == 31 && this.count <= 62)) {
                bits.addBits(31, 5);
                short s = this.count;
                if (s > 62) {
                    bits.addBits(this.count - 31, 16);
                } else if (i == 0) {
                    bits.addBits(Math.min((int) s, 31), 5);
                } else {
                    bits.addBits(this.count - 31, 5);
                }
            }
            bits.addBits(sourceBytes[this.offset + i], 8);
        }
    }

    public String toString() {
        int i = this.offset;
        return "<" + i + "::" + ((this.offset + this.count) - 1) + '>';
    }
}
