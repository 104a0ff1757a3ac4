/*
 * Wraps a stream of 16-byte encrypted blocks and returns their decrypted bytes one block at a
 * time. fillBlock reads ahead one byte past each block, so it knows whether the block is the last
 * one. It then decrypts the block into outputBlock and sets limit so the trailing padding is
 * dropped from the last block. Every read, skip and available call goes through fillBlock, and
 * position and limit track how far outputBlock has been consumed. The state array and block
 * buffers are reused for every block, so an instance must not be read from two threads at once.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class createNodesFromPathData extends FilterInputStream {
    /**
     * Lookup tables come from PaintCompat$Api23Impl and are used as given.
     */
    private static final byte[] INVERSE_SBOX = PaintCompat$Api23Impl.Instrument;
    private static final int[] INVERSE_TABLE_0 = PaintCompat$Api23Impl.valueOf;
    private static final int[] INVERSE_TABLE_1 = PaintCompat$Api23Impl.invoke;
    private static final int[] INVERSE_TABLE_2 = PaintCompat$Api23Impl.CampaignStorageManager$storage$2;
    private static final int[] INVERSE_TABLE_3 = PaintCompat$Api23Impl.toString;
    private static final int BLOCK_SIZE = 16;
    /**
     * Holds the inverses of the constructor's permutations, so each row maps an output column to
     * the state word it reads from.
     */
    private final byte[][] columnOrder;
    private final byte[] inputBlock;
    private final int[] state;
    private final int rounds;
    private final byte[] outputBlock;
    private final int[] roundKeys;
    /**
     * Starting at BLOCK_SIZE makes the first read load a block.
     */
    private int position = 16;
    /**
     * MAX_VALUE means no lookahead byte has been read yet, because -1 already means end of stream.
     */
    private int nextByte = Integer.MAX_VALUE;
    private int limit = BLOCK_SIZE;

    public createNodesFromPathData(InputStream inputStream, int i, byte[] bArr, byte[][] bArr2) {
        super(inputStream);
        this.rounds = i;
        // decryptBlock uses 4 * (rounds + 1) key words, so the array must hold at least that many.
        this.roundKeys = PaintCompat$Api23Impl.valueOf(bArr, i);
        this.columnOrder = invertPermutations(bArr2);
        this.inputBlock = new byte[BLOCK_SIZE];
        this.outputBlock = new byte[BLOCK_SIZE];
        this.state = new int[4];
    }

    @Override
    public int read() throws IOException {
        fillBlock();
        if (this.position >= this.limit) {
            return -1;
        }
        byte[] bArr = this.outputBlock;
        int i = this.position;
        this.position = i + 1;
        return bArr[i] & 255;
    }

    @Override
    public int read(byte[] bArr) throws IOException {
        return read(bArr, 0, bArr.length);
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        // Returns how many bytes were copied. With i2 = 10 and only 4 bytes left, it returns 10 -
        // (10 - 4) = 4.
        int end = i + i2;
        for (int index = i; index < end; index++) {
            fillBlock();
            if (this.position < this.limit) {
                byte[] bArr2 = this.outputBlock;
                int i3 = this.position;
                this.position = i3 + 1;
                bArr[index] = bArr2[i3];
            } else if (index == i) {
                // Returns -1 only when no byte was copied.
                return -1;
            } else {
                return i2 - (end - index);
            }
        }
        // A zero-length request returns 0 without touching the stream.
        return i2;
    }

    @Override
    public long skip(long j) throws IOException {
        long j2 = 0;
        // Skips byte by byte, so skipping decrypts every block it passes.
        while (j2 < j && read() != -1) {
            j2++;
        }
        return j2;
    }

    @Override
    public int available() throws IOException {
        // Can block and decrypt a block, since it loads the next block before counting.
        fillBlock();
        return this.limit - this.position;
    }

    @Override
    public void close() throws IOException {
        super.close();
    }

    /**
     * Marking is not supported, so mark and reset do nothing.
     */
    @Override
    public synchronized void mark(int i) {
    }

    @Override
    public synchronized void reset() throws IOException {
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    /**
     * Each row must be a permutation of 0..n-1. For example, [2, 0, 1] becomes [1, 2, 0], and a
     * duplicate entry leaves some slot 0.
     */
    private static byte[][] invertPermutations(byte[][] bArr) {
        byte[][] bArr2 = new byte[bArr.length][];
        for (int i = 0; i < bArr.length; i++) {
            bArr2[i] = new byte[bArr[i].length];
            for (int i2 = 0; i2 < bArr[i].length; i2++) {
                bArr2[i][bArr[i][i2]] = (byte) i2;
            }
        }
        return bArr2;
    }

    /**
     * A new block is loaded only after position reaches BLOCK_SIZE. After a last block with a
     * non-zero padding count, position stays below 16, and reads return -1.
     */
    private int fillBlock() throws IOException {
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        if (this.position == BLOCK_SIZE) {
            this.inputBlock[0] = (byte) this.nextByte;
            // An empty underlying stream reaches here with -1 and throws instead of reporting end
            // of stream.
            if (this.nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int count = 1;
            while (count < BLOCK_SIZE) {
                int read = this.in.read(this.inputBlock, count, BLOCK_SIZE - count);
                if (read <= 0) {
                    break;
                }
                count += read;
            }
            // A stream that ends partway through a block throws IllegalStateException.
            if (count < BLOCK_SIZE) {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock(this.inputBlock, 0, this.outputBlock, 0);
            // This lookahead byte becomes byte 0 of the next block.
            this.nextByte = this.in.read();
            this.position = 0;
            // At end of stream the last byte of the final block holds the padding length.
            if (this.nextByte < 0) {
                // For example, a padding byte of 3 makes limit 13, so only 13 bytes of the final
                // block are returned.
                this.limit = BLOCK_SIZE - (this.outputBlock[BLOCK_SIZE - 1] & 255);
            } else {
                this.limit = BLOCK_SIZE;
            }
        }
        return this.limit;
    }

    // Decrypts one 16-byte block with table-driven inverse rounds.
    private void decryptBlock(byte[] bArr, int i, byte[] bArr2, int i2) {
        int[] iArr = this.state;
        int[] keys = this.roundKeys;
        // The first byte needs no mask, since shifting it left by 24 drops the sign extension.
        // Each word is big-endian and XORed with one of the first four key words.
        iArr[0] = ((bArr[i] << 24) | ((bArr[i + 1] & 255) << 16) | ((bArr[i + 2] & 255) << 8) | (bArr[i + 3] & 255)) ^ keys[0];
        iArr[1] = ((bArr[i + 4] << 24) | ((bArr[i + 5] & 255) << 16) | ((bArr[i + 6] & 255) << 8) | (bArr[i + 7] & 255)) ^ keys[1];
        iArr[2] = ((bArr[i + 8] << 24) | ((bArr[i + 9] & 255) << 16) | ((bArr[i + 10] & 255) << 8) | (bArr[i + 11] & 255)) ^ keys[2];
        iArr[3] = ((bArr[i + 12] << 24) | ((bArr[i + 13] & 255) << 16) | ((bArr[i + 14] & 255) << 8) | (bArr[i + 15] & 255)) ^ keys[3];
        byte[][] order = this.columnOrder;
        int k = 4;
        // Runs rounds - 1 table rounds, and each one uses four key words starting at k.
        for (int round = 1; round < this.rounds; round++) {
            // Each output word takes its four bytes from the state words chosen by the columnOrder
            // rows, which replaces a fixed column rotation.
            int s0 = INVERSE_TABLE_0[iArr[order[0][0]] >>> 24] ^ INVERSE_TABLE_1[(iArr[order[1][0]] >>> 16) & 255]
                    ^ INVERSE_TABLE_2[(iArr[order[2][0]] >>> 8) & 255] ^ INVERSE_TABLE_3[iArr[order[3][0]] & 255] ^ keys[k];
            int s1 = INVERSE_TABLE_0[iArr[order[0][1]] >>> 24] ^ INVERSE_TABLE_1[(iArr[order[1][1]] >>> 16) & 255]
                    ^ INVERSE_TABLE_2[(iArr[order[2][1]] >>> 8) & 255] ^ INVERSE_TABLE_3[iArr[order[3][1]] & 255] ^ keys[k + 1];
            int s2 = INVERSE_TABLE_0[iArr[order[0][2]] >>> 24] ^ INVERSE_TABLE_1[(iArr[order[1][2]] >>> 16) & 255]
                    ^ INVERSE_TABLE_2[(iArr[order[2][2]] >>> 8) & 255] ^ INVERSE_TABLE_3[iArr[order[3][2]] & 255] ^ keys[k + 2];
            int s3 = INVERSE_TABLE_0[iArr[order[0][3]] >>> 24] ^ INVERSE_TABLE_1[(iArr[order[1][3]] >>> 16) & 255]
                    ^ INVERSE_TABLE_2[(iArr[order[2][3]] >>> 8) & 255] ^ INVERSE_TABLE_3[iArr[order[3][3]] & 255] ^ keys[k + 3];
            iArr[0] = s0;
            iArr[1] = s1;
            iArr[2] = s2;
            iArr[3] = s3;
            k += 4;
        }
        // The final round substitutes bytes through INVERSE_SBOX instead of the tables and XORs
        // the matching key-word byte.
        int key = keys[k];
        bArr2[i2] = (byte) (INVERSE_SBOX[iArr[order[0][0]] >>> 24] ^ (key >>> 24));
        bArr2[i2 + 1] = (byte) (INVERSE_SBOX[(iArr[order[1][0]] >>> 16) & 255] ^ (key >>> 16));
        bArr2[i2 + 2] = (byte) (INVERSE_SBOX[(iArr[order[2][0]] >>> 8) & 255] ^ (key >>> 8));
        bArr2[i2 + 3] = (byte) (key ^ INVERSE_SBOX[iArr[order[3][0]] & 255]);
        key = keys[k + 1];
        bArr2[i2 + 4] = (byte) (INVERSE_SBOX[iArr[order[0][1]] >>> 24] ^ (key >>> 24));
        bArr2[i2 + 5] = (byte) (INVERSE_SBOX[(iArr[order[1][1]] >>> 16) & 255] ^ (key >>> 16));
        bArr2[i2 + 6] = (byte) (INVERSE_SBOX[(iArr[order[2][1]] >>> 8) & 255] ^ (key >>> 8));
        bArr2[i2 + 7] = (byte) (key ^ INVERSE_SBOX[iArr[order[3][1]] & 255]);
        key = keys[k + 2];
        bArr2[i2 + 8] = (byte) (INVERSE_SBOX[iArr[order[0][2]] >>> 24] ^ (key >>> 24));
        bArr2[i2 + 9] = (byte) (INVERSE_SBOX[(iArr[order[1][2]] >>> 16) & 255] ^ (key >>> 16));
        bArr2[i2 + 10] = (byte) (INVERSE_SBOX[(iArr[order[2][2]] >>> 8) & 255] ^ (key >>> 8));
        bArr2[i2 + 11] = (byte) (key ^ INVERSE_SBOX[iArr[order[3][2]] & 255]);
        key = keys[k + 3];
        bArr2[i2 + 12] = (byte) (INVERSE_SBOX[iArr[order[0][3]] >>> 24] ^ (key >>> 24));
        bArr2[i2 + 13] = (byte) (INVERSE_SBOX[(iArr[order[1][3]] >>> 16) & 255] ^ (key >>> 16));
        bArr2[i2 + 14] = (byte) (INVERSE_SBOX[(iArr[order[2][3]] >>> 8) & 255] ^ (key >>> 8));
        bArr2[i2 + 15] = (byte) (key ^ INVERSE_SBOX[iArr[order[3][3]] & 255]);
    }
}
