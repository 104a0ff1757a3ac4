/*
 * Buffers plaintext for a zip entry so that the encrypting stream beneath it only receives whole
 * 16-byte blocks. Up to 15 leftover bytes wait in a pending buffer between writes. When the
 * encrypter is created, its salt and password verifier are written ahead of the data without
 * encryption. finishEntry pushes out the last partial block, then appends the encrypter's final
 * MAC, also unencrypted, before the superclass closes the entry.
 */
package common;

import java.io.IOException;

import net.lingala.zip4j.model.ZipParameters;

class AesEncryptingOutputStream extends EncryptingOutputStream
{
    /**
     * Count of bytes held in pendingBuffer; it is between 0 and 15 whenever a write returns.
     */
    private int pendingLength;
    private byte[] pendingBuffer;
    
    public AesEncryptingOutputStream(final EntryOutputStream entryStream, final ZipParameters zipParameters, final char[] password, final boolean useUtf8) throws IOException {
        super(entryStream, zipParameters, password, useUtf8);
        this.pendingBuffer = new byte[16];
        this.pendingLength = 0;
    }
    
    @Override
    protected EntryEncrypter createEncrypter(final ZipParameters zipParameters, final char[] password, final boolean useUtf8) throws IOException {
        return this.newEncrypter(zipParameters, password, useUtf8);
    }
    
    private void writeHeader(final AesEntryEncrypter encrypter) throws IOException {
        this.writeUnencrypted(encrypter.getSalt());
        this.writeUnencrypted(encrypter.getPasswordVerifier());
    }
    
    /**
     * The header is written as a side effect of creating the encrypter, so the salt and verifier
     * come before every encrypted byte of the entry.
     */
    protected AesEntryEncrypter newEncrypter(final ZipParameters zipParameters, final char[] password, final boolean useUtf8) throws IOException {
        final AesEntryEncrypter encrypter = new AesEntryEncrypter(password, zipParameters.getAesKeyStrength(), useUtf8);
        this.writeHeader(encrypter);
        return encrypter;
    }
    
    @Override
    public void finishEntry() throws IOException {
        final int pending = this.pendingLength;
        // The leftover bytes are flushed first so they land in the entry ahead of the MAC.
        if (pending != 0) {
            super.write(this.pendingBuffer, 0, pending);
            this.pendingLength = 0;
        }
        this.writeUnencrypted(((AesEntryEncrypter)this.getEncrypter()).getFinalMac());
        super.finishEntry();
    }
    
    @Override
    public void write(final int value) throws IOException {
        this.write(new byte[] { (byte)value });
    }
    
    @Override
    public void write(final byte[] array) throws IOException {
        this.write(array, 0, array.length);
    }
    
    // Only whole 16-byte blocks are passed on; the remainder waits in the pending buffer.
    @Override
    public void write(final byte[] array, final int offset, int length) throws IOException {
        final int pending = this.pendingLength;
        final int room = 16 - pending;
        if (length >= room) {
            System.arraycopy(array, offset, this.pendingBuffer, pending, room);
            final byte[] block = this.pendingBuffer;
            super.write(block, 0, block.length);
            // Example: with 10 bytes pending and 30 written from offset 0, room is 6, so one
            // 16-byte block goes out and start is 6. That leaves 24 bytes, of which the last 8
            // become the new pending bytes, and array[6..22) is passed on as one block.
            final int start = offset + 16 - this.pendingLength;
            length -= 16 - this.pendingLength;
            this.pendingLength = 0;
            if (length != 0) {
                final int tail = length % 16;
                if (tail != 0) {
                    System.arraycopy(array, start + length - tail, this.pendingBuffer, 0, tail);
                    this.pendingLength = tail;
                    length -= tail;
                }
            }
            super.write(array, start, length);
        }
        else {
            System.arraycopy(array, offset, this.pendingBuffer, pending, length);
            this.pendingLength += length;
        }
    }
}
