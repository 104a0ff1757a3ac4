/*
 * Stores a growable sequence of bits packed into int words, with bit i at position i mod 32 of
 * word i/32, least significant first within a word. Appending goes through add, which grows the
 * word array via ensureCapacity and relies on new words starting at zero. addBits and append feed
 * add one bit at a time. copyBytes reads bits back out in most-significant-first byte order, and
 * copy and clone duplicate the word array so each copy is independent.
 */
package o;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    private int numBits;
    private int[] words;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public BitArray() {
        this.numBits = 0;
        this.words = new int[1];
    }

    /**
     * Takes the given array as storage without copying it; copy passes a cloned array.
     */
    BitArray(int[] words, int numBits) {
        this.words = words;
        this.numBits = numBits;
    }

    public int getNumBits() {
        return this.numBits;
    }

    public int getNumBytes() {
        // Rounds up to whole bytes, so 9 bits give (9+7)/8 = 2.
        return (this.numBits + 7) / 8;
    }

    private void ensureCapacity(int size) {
        // words.length << 5 is the capacity in bits; growth reaches only the exact word count
        // needed, so repeated add calls grow one word at a time.
        if (size > (this.words.length << 5)) {
            int[] grown = newWords(size);
            int[] current = this.words;
            System.arraycopy(current, 0, grown, 0, current.length);
            this.words = grown;
        }
    }

    public boolean get(int i) {
        return (this.words[i / 32] & (1 << (i & 31))) != 0;
    }

    public void add(boolean bit) {
        ensureCapacity(this.numBits + 1);
        if (bit) {
            int[] current = this.words;
            int i = this.numBits;
            int wordIndex = i / 32;
            // Only set bits are written; a clear bit relies on its slot still being zero from
            // allocation.
            current[wordIndex] = (1 << (i & 31)) | current[wordIndex];
        }
        this.numBits++;
    }

    // Appends the lowest `count` bits of `value`, most significant first.
    public void addBits(int value, int count) {
        if (count < 0 || count > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.numBits + count);
        while (count > 0) {
            // For value 5 and count 3 this appends 1, then 0, then 1.
            add(((value >> (count + (-1))) & 1) == 1);
            count--;
        }
    }

    public void append(BitArray other) {
        int otherBits = other.numBits;
        // Reserving space up front avoids growing the array inside the loop.
        ensureCapacity(this.numBits + otherBits);
        for (int i = 0; i < otherBits; i++) {
            add(other.get(i));
        }
    }

    public void xor(BitArray other) {
        if (this.numBits != other.numBits) {
            throw new IllegalArgumentException("Sizes don't match");
        }
        int i = 0;
        while (true) {
            int[] current = this.words;
            if (i >= current.length) {
                return;
            }
            current[i] = current[i] ^ other.words[i];
            i++;
        }
    }

    // Packs bits starting at bitOffset into numBytes bytes, most significant bit first.
    public void copyBytes(int bitOffset, byte[] array, int offset, int numBytes) {
        for (int byteIndex = 0; byteIndex < numBytes; byteIndex++) {
            int value = 0;
            for (int bit = 0; bit < 8; bit++) {
                if (get(bitOffset)) {
                    value |= 1 << (7 - bit);
                }
                bitOffset++;
            }
            array[offset + byteIndex] = (byte) value;
        }
    }

    private static int[] newWords(int size) {
        return new int[(size + 31) / 32];
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BitArray)) {
            return false;
        }
        BitArray other = (BitArray) obj;
        return this.numBits == other.numBits && Arrays.equals(this.words, other.words);
    }

    @Override
    public int hashCode() {
        return (this.numBits * 31) + Arrays.hashCode(this.words);
    }

    @Override
    public String toString() {
        // The capacity covers one character per bit plus a space before each group of eight.
        StringBuilder sb = new StringBuilder(this.numBits + (this.numBits / 8) + 1);
        for (int i = 0; i < this.numBits; i++) {
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(get(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    public BitArray copy() {
        return new BitArray((int[]) this.words.clone(), this.numBits);
    }
}
