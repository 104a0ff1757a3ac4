/*
 * Decompresses a raw deflate stream from a wrapped source, with no zlib header since the inflater
 * is created with nowrap true. The inflater is refilled from a fixed-size input buffer whenever it
 * asks for input. The single-byte and whole-array reads both go through the ranged read. At the
 * end of an entry, the unconsumed tail of the last fill can be pushed back, and the inflater is
 * released in onEndOfEntry or close.
 */
package o;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class ZipInflaterInputStream extends cancelChildViewTouch {
    private int lastReadLength;
    /**
     * A reused one-byte buffer, so read() does not allocate on each call.
     */
    private byte[] singleByteBuffer = new byte[1];
    private Inflater inflater = new Inflater(true);
    private byte[] inputBuffer;

    public ZipInflaterInputStream(resolveShadowDrawables<?> source, int bufferSize) {
        super(source);
        this.inputBuffer = new byte[bufferSize];
    }

    @Override
    public int read() throws IOException {
        if (read(this.singleByteBuffer) == -1) {
            return -1;
        }
        // Masking turns the signed byte into 0 to 255, so a byte 0xFF returns 255 rather than -1,
        // which would mean end of stream.
        return this.singleByteBuffer[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            while (true) {
                int inflate = this.inflater.inflate(buffer, offset, length);
                // Any positive count is returned at once, even if it is smaller than length. Zero
                // output falls through to the checks below.
                if (inflate != 0) {
                    return inflate;
                }
                // A finished stream, or one that needs a preset dictionary, ends the read with -1;
                // no dictionary is ever supplied here.
                if (this.inflater.finished() || this.inflater.needsDictionary()) {
                    break;
                }
                // If the inflater has not finished and does not need input, the loop just tries to
                // inflate again.
                if (this.inflater.needsInput()) {
                    fill();
                }
            }
            return -1;
        } catch (DataFormatException e) {
            // Corrupt compressed data surfaces as an IOException wrapping the cause.
            throw new IOException(e);
        }
    }

    @Override
    public void onEndOfEntry(InputStream inputStream, int length) throws IOException {
        Inflater inflater = this.inflater;
        if (inflater != null) {
            inflater.end();
            // Clearing the field lets close skip a second end() on an inflater that has already
            // been released.
            this.inflater = null;
        }
        super.onEndOfEntry(inputStream, length);
    }

    // Returns the bytes the inflater did not consume to the stream so the next entry can read them.
    @Override
    public int pushBackUnused(PushbackInputStream pushbackInputStream) throws IOException {
        int remaining = this.inflater.getRemaining();
        if (remaining > 0) {
            // The unused bytes are the tail of the last fill. With 512 bytes read and 40
            // remaining, bytes from offset 472 up to 512 are pushed back.
            pushbackInputStream.unread(lastReadRawData(), this.lastReadLength - remaining, remaining);
        }
        return remaining;
    }

    @Override
    public void close() throws IOException {
        Inflater inflater = this.inflater;
        if (inflater != null) {
            inflater.end();
        }
        super.close();
    }

    private void fill() throws IOException {
        byte[] buffer = this.inputBuffer;
        int read = super.read(buffer, 0, buffer.length);
        // The count is kept for pushBackUnused. End of source while the inflater still wants input
        // means the compressed data is cut short.
        this.lastReadLength = read;
        if (read == -1) {
            throw new EOFException("Unexpected end of input stream");
        }
        this.inflater.setInput(this.inputBuffer, 0, read);
    }
}
