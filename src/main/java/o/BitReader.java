/*
 * Reads a byte array as a stream of bits through a cursor made of a byte index and a bit offset
 * from 0 to 7. readBoolean and readBits read at the cursor and then advance it through skipBits.
 * skipBits checks that the cursor stays inside the array or sits exactly at its end.
 */
package o;

/**
 * Reads bits from a byte array, taking the bits of each byte least significant first.
 */
public final class BitReader {
	private int bitPos;
	private final byte[] data;
	private int bytePos;
	private final int length;

	public BitReader(byte[] data) {
		this.data = data;
		this.length = data.length;
	}

	public boolean readBoolean() {
		boolean bit = (((this.data[this.bytePos] & 0xff) >> this.bitPos) & 1) == 1;
		skipBits(1);
		return bit;
	}

	public int readBits(int numBits) {
		int startByte = this.bytePos;
		int bitsInFirstByte = 8 - this.bitPos;
		int min = Math.min(numBits, bitsInFirstByte);
		byte[] bytes = this.data;
		int nextByte = startByte + 1;
		// Takes the bits left in the current byte, up to numBits of them. For example, with bitPos
		// 3 and numBits 7, the shift drops 3 bits and the mask 255 >> 3 keeps 5. The loop then
		// adds the next byte shifted left by 5, and the final mask keeps the low 7 bits.
		int value = ((((bytes[startByte] & 0xff) >> this.bitPos) & 255) & (255 >> (8 - min))) | 0;
		while (min < numBits) {
			value |= (this.data[nextByte] & 0xff) << min;
			min += 8;
			nextByte++;
		}
		skipBits(numBits);
		return (-1 >>> (32 - numBits)) & value;
	}

	public void skipBits(int numBits) {
		int byteCount = numBits / 8;
		this.bytePos += byteCount;
		this.bitPos += numBits - (byteCount * 8);
		// Each part is at most 7, so their sum is at most 14, and one carry into the next byte is
		// enough.
		if (this.bitPos > 7) {
			this.bytePos++;
			this.bitPos -= 8;
		}
		checkInvariant();
	}

	public int getBitPosition() {
		return (this.bytePos * 8) + this.bitPos;
	}

	private void checkInvariant() {
		int i = this.bytePos;
		// Throws IllegalStateException when the cursor passes the end. A read there has already
		// failed on the array index before this check runs.
		com.google.common.base.Preconditions.checkState((i >= 0 && i < this.length) || (i == this.length && this.bitPos == 0));
	}
}
