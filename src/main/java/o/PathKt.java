/*
 * Provides a read-only InputStream that decrypts its source block by block. Every read, skip and
 * available call goes through fillBlock, which pulls eight ciphertext bytes plus one lookahead
 * byte and decrypts them with processBlock. The plaintext is then served from block, blockPos and
 * blockLen. Key, IV, round count and mode are fixed at construction.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypts the wrapped stream in 8-byte blocks. Mode 3 chains each block with the previous
 * ciphertext block (starting from the given IV). On the last block, its final byte gives the
 * number of padding bytes to drop.
 */
public class PathKt extends FilterInputStream {
    /**
     * Computed as (sqrt(5) - 1) * 2^15 = 40503.47, truncated to 40503, which wraps to -25033 when
     * narrowed to short.
     */
    private static final short DELTA = (short) ((Math.sqrt(5.0d) - 1.0d) * Math.pow(2.0d, 15.0d));
    private byte[] block;
    private int blockLen;
    private int blockPos;
    private byte[] iv;
    private int key1;
    private int key2;
    private int key3;
    private int keyLow;
    private int mode;
    /**
     * One byte read ahead from the source: Integer.MAX_VALUE means nothing has been read yet, and
     * a negative value means the source is exhausted.
     */
    private int pending;
    private byte[] prevBlock;
    private int rounds;

    public PathKt(InputStream inputStream, int[] keyWords, int keyModifier, byte[] initVector, int roundCount, int mode) throws IOException {
        super(inputStream);
        this.pending = Integer.MAX_VALUE;
        this.block = new byte[8];
        this.iv = new byte[8];
        this.prevBlock = new byte[8];
        this.blockPos = 8;
        this.blockLen = 8;
        // The round count is clamped to 5..16, so 3 becomes 5 and 20 becomes 16.
        this.rounds = Math.min(Math.max(roundCount, 5), 16);
        this.mode = mode;
        if (mode == 3) {
            System.arraycopy(initVector, 0, this.iv, 0, 8);
        }
        // keyWords[0] becomes the high half; masking with 0xFFFFFFFFL stops a negative low word
        // from sign-extending over it.
        setKey((keyWords[1] & 4294967295L) | ((keyWords[0] & 4294967295L) << 32), keyModifier);
    }

    @Override
    public int read() throws IOException {
        fillBlock();
        int pos = this.blockPos;
        if (pos >= this.blockLen) {
            return -1;
        }
        byte[] data = this.block;
        this.blockPos = pos + 1;
        return data[pos] & 255;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int end = offset + length;
        for (int pos = offset; pos < end; pos++) {
            fillBlock();
            int index = this.blockPos;
            if (index >= this.blockLen) {
                // Returns -1 only when nothing was copied. Otherwise it returns the count copied:
                // with length 10, stopping after four bytes gives 10 - 6 = 4.
                return pos == offset ? -1 : length - (end - pos);
            }
            byte[] data = this.block;
            this.blockPos = index + 1;
            buffer[pos] = data[index];
        }
        return length;
    }

    @Override
    public long skip(long count) throws IOException {
        long skipped = 0;
        while (skipped < count && read() != -1) {
            skipped++;
        }
        return skipped;
    }

    @Override
    public int available() throws IOException {
        fillBlock();
        return this.blockLen - this.blockPos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void setKey(long key, int modifier) {
        // A zero modifier switches to the DELTA-based derivation; key1's multiplication wraps on
        // overflow.
        if (modifier == 0) {
            setKeyFromLong(key);
            return;
        }
        this.keyLow = (int) key;
        this.key1 = this.keyLow * modifier;
        this.key2 = this.keyLow ^ modifier;
        this.key3 = (int) (key >> 32);
    }

    private void setKeyFromLong(long key) {
        this.keyLow = (int) key;
        this.key1 = (int) ((((key >> 3) * DELTA) >> 32) & (-1));
        this.key2 = (int) ((key >> 32) & (-1));
        this.key3 = (int) ((key >> 3) + DELTA);
    }

    private void processBlock() {
        int blockMode = this.mode;
        if (blockMode == 3) {
            byte[] current = this.block;
            // The ciphertext is saved before decryption overwrites block, because it becomes the
            // next block's IV.
            System.arraycopy(current, 0, this.prevBlock, 0, current.length);
        }
        byte[] data = this.block;
        int left = ((data[0] << 24) & (-16777216)) + ((data[1] << 16) & 16711680) + ((data[2] << 8) & 65280) + (data[3] & 255);
        int right = ((data[4] << 24) & (-16777216)) + ((data[5] << 16) & 16711680) + ((data[6] << 8) & 65280) + (data[7] & 255);
        for (int round = 0; round < this.rounds; round++) {
            // The DELTA multiple counts down from rounds*DELTA to DELTA. Each half uses the other
            // half's updated value, so these two lines cannot swap.
            right -= ((left + (DELTA * (this.rounds - round))) ^ ((left << 4) + this.key2)) ^ ((left >>> 5) + this.key3);
            left -= ((right + (DELTA * (this.rounds - round))) ^ ((right << 4) + this.keyLow)) ^ ((right >>> 5) + this.key1);
        }
        byte[] out = this.block;
        out[0] = (byte) (left >> 24);
        out[1] = (byte) (left >> 16);
        out[2] = (byte) (left >> 8);
        out[3] = (byte) left;
        out[4] = (byte) (right >> 24);
        out[5] = (byte) (right >> 16);
        out[6] = (byte) (right >> 8);
        out[7] = (byte) right;
        if (blockMode == 3) {
            xorIv();
            byte[] previous = this.prevBlock;
            System.arraycopy(previous, 0, this.iv, 0, previous.length);
        }
    }

    private void xorIv() {
        for (int i = 0; i < 8; i++) {
            byte[] data = this.block;
            data[i] = (byte) (data[i] ^ this.iv[i]);
        }
    }

    private int fillBlock() throws IOException {
        if (this.pending == Integer.MAX_VALUE) {
            this.pending = this.in.read();
        }
        if (this.blockPos == 8) {
            this.block[0] = (byte) this.pending;
            // An empty source, or a length that is not a multiple of 8, ends in
            // IllegalStateException here or below.
            if (this.pending < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int filled = 1;
            while (true) {
                int read = this.in.read(this.block, filled, 8 - filled);
                if (read <= 0) {
                    break;
                }
                filled += read;
                if (filled >= 8) {
                    break;
                }
            }
            if (filled < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            processBlock();
            this.pending = this.in.read();
            this.blockPos = 0;
            // At end of stream, the final plaintext byte is the padding count: a final byte of 3
            // leaves 5 readable bytes. A shortened block never reaches position 8, so later reads
            // return -1 without touching the source.
            this.blockLen = this.pending < 0 ? 8 - (this.block[7] & 255) : 8;
        }
        return this.blockLen;
    }
}
