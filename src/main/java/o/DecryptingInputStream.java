/*
 * Wraps an input stream and hands out its content decrypted in 8-byte blocks through read, bulk
 * read, skip and available. Each of these goes through fillBuffer, which loads one whole
 * ciphertext block once the current one is used up and decrypts it in place. Decryption calls
 * BlockCipher.processBlock with the round keys held by the CipherKey. fillBuffer also reads one
 * byte past each block, so it knows when a block is the last and can strip its padding.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypts the wrapped stream in 8-byte blocks. In mode 2 each decrypted block is
 * additionally XORed with the previous ciphertext block (starting with the IV).
 */
public class DecryptingInputStream extends FilterInputStream {
    private static final int BLOCK_SIZE = 8;
    private final int rounds;
    private byte[] buffer;
    private byte[] chain;
    private final int mode;
    private int[] words;
    private byte[] savedBlock;
    private CipherKey cipher;
    private int readPos;
    private int limit;
    /**
     * Integer.MAX_VALUE marks that the look-ahead byte has not been read yet. After the first fill
     * it holds the byte that follows the current block, or -1 at end of stream.
     */
    private int nextByte = Integer.MAX_VALUE;

    public DecryptingInputStream(InputStream inputStream, int[] key, byte[] iv, int roundCount, boolean keyVariant, int cipherMode) throws IOException {
        super(inputStream);
        // The round count is clamped to 3..16, so 20 becomes 16 and 1 becomes 3.
        rounds = Math.min(Math.max(roundCount, 3), 16);
        buffer = new byte[BLOCK_SIZE];
        chain = new byte[BLOCK_SIZE];
        savedBlock = new byte[BLOCK_SIZE];
        words = new int[2];
        // Starting both at 8 makes the buffer look used up, so the first fillBuffer loads a block.
        readPos = BLOCK_SIZE;
        limit = BLOCK_SIZE;
        mode = cipherMode;
        if (cipherMode == 2) {
            // In mode 2 the iv must hold at least 8 bytes; other modes never read it.
            System.arraycopy(iv, 0, chain, 0, BLOCK_SIZE);
        }
        cipher = new CipherKey(key, rounds, true, keyVariant);
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        if (readPos >= limit) {
            return -1;
        }
        byte b = buffer[readPos];
        readPos = readPos + 1;
        return b & 255;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        int end = length + offset;
        for (int pos = offset; pos < end; pos++) {
            fillBuffer();
            if (readPos >= limit) {
                // Returns the bytes copied so far, pos - offset; for example offset 2, length 10,
                // stopping at pos 5 gives 3. It returns -1 only when nothing was copied.
                return pos == offset ? -1 : length - (end - pos);
            }
            byte b = buffer[readPos];
            readPos = readPos + 1;
            target[pos] = b;
        }
        return length;
    }

    @Override
    public long skip(long count) throws IOException {
        long skipped = 0L;
        while (skipped < count) {
            int read = read();
            if (read == -1) {
                return skipped;
            }
            skipped++;
        }
        return skipped;
    }

    @Override
    public int available() throws IOException {
        // Counts only the bytes left in the current decrypted block, and may block while it reads
        // the next one.
        fillBuffer();
        return limit - readPos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void decryptBlock() {
        if (mode == 2) {
            // The ciphertext is kept before in-place decryption overwrites buffer, because it
            // becomes the chain value for the next block.
            System.arraycopy(buffer, 0, savedBlock, 0, buffer.length);
        }
        byte b = buffer[0];
        // Bytes 0-3 are packed big-endian into left and bytes 4-7 into right. The masks stop
        // negative bytes from sign-extending, so byte -1 adds 0xFF and not 0xFFFFFFFF.
        int left1 = (b << 24) & -16777216;
        byte b2 = buffer[1];
        int left2 = left1 + ((b2 << 16) & 16711680);
        byte b3 = buffer[2];
        int left3 = left2 + ((b3 << 8) & 65280);
        byte b4 = buffer[3];
        int left = left3 + (b4 & 255);
        byte b5 = buffer[4];
        int right1 = (b5 << 24) & -16777216;
        byte b6 = buffer[5];
        int right2 = right1 + ((b6 << 16) & 16711680);
        byte b7 = buffer[6];
        int right3 = right2 + ((b7 << 8) & 65280);
        byte b8 = buffer[7];
        int right = right3 + (b8 & 255);
        // processBlock writes its two result words into words, which are unpacked big-endian back
        // into buffer below.
        BlockCipher.processBlock(left, right, false, rounds, cipher.roundKeys, cipher.roundSums, words);
        int[] result = words;
        int first = result[0];
        int second = result[1];
        buffer[0] = (byte) (first >> 24);
        buffer[1] = (byte) (first >> 16);
        buffer[2] = (byte) (first >> 8);
        buffer[3] = (byte) first;
        buffer[4] = (byte) (second >> 24);
        buffer[5] = (byte) (second >> 16);
        buffer[6] = (byte) (second >> 8);
        buffer[7] = (byte) second;
        if (mode == 2) {
            xorWithIv();
            // The saved ciphertext is copied only after the XOR, since the XOR must still use the
            // previous chain value.
            System.arraycopy(savedBlock, 0, chain, 0, savedBlock.length);
        }
    }

    private void xorWithIv() {
        for (int i = 0; i < 8; i++) {
            byte[] block = buffer;
            block[i] = (byte) (block[i] ^ chain[i]);
        }
    }

    private int fillBuffer() throws IOException {
        // Only the first call reads the look-ahead byte here; later calls get it from the end of
        // the previous fill.
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        // The look-ahead byte becomes the block's first byte. End of stream where a block should
        // start, including empty input, raises IllegalStateException.
        if (readPos == 8) {
            buffer[0] = (byte) nextByte;
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int i = 1;
            while (true) {
                // Short reads are collected until 8 bytes are filled; a result of 0 or -1 ends the
                // loop, and a partial block is rejected.
                int read = in.read(buffer, i, 8 - i);
                if (read <= 0) {
                    break;
                }
                i += read;
                if (i >= 8) {
                    break;
                }
            }
            if (i < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock();
            // Reading one byte ahead shows whether this block is the last one.
            int read2 = in.read();
            nextByte = read2;
            readPos = 0;
            // On the last block, its final byte gives the number of padding bytes to drop.
            if (read2 < 0) {
                int padding = buffer[7] & 255;
                // 8 is allowed and leaves an empty block; for example, a final byte of 3 gives
                // limit 5.
                if (padding > 8) {
                    throw new IllegalStateException("unexpected padding");
                }
                limit = 8 - padding;
            } else {
                limit = 8;
            }
        }
        return limit;
    }
}
