/*
 * Wraps an input stream so reads stop after a byte limit, or never stop early when the limit is
 * -1. Single-byte and array reads funnel into the three-argument read, which clips each request to
 * the bytes left and counts what the wrapped stream returns. readFully reads from the wrapped
 * stream directly, retrying through readRemaining, and throws IOException on end of stream or a
 * short buffer.
 */
package app;

import java.io.IOException;
import java.io.InputStream;

class LengthLimitedInputStream extends InputStream {
    private long bytesRead = 0;
    private byte[] singleByte = new byte[1];
    private InputStream stream;
    // -1 means no limit
    private long limit;

    public LengthLimitedInputStream(InputStream inputStream, long limit) {
        this.stream = inputStream;
        this.limit = limit;
    }

    @Override
    public int read() throws IOException {
        if (read(this.singleByte) == -1)
            return -1;
        // Masks to 0..255 so a byte of 0xFF comes back as 255, not as the -1 end marker.
        return singleByte[0] & 0xFF;
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        return read(bytes, 0, bytes.length);
    }

    @Override
    public int read(byte[] bytes, int off, int len) throws IOException {
        int toBeRead = len;

        if (this.limit != -1) {
            if (this.bytesRead >= this.limit)
                return -1;

            // Example: limit 100 with 90 already read clips a 32-byte request to 10; the next call
            // then returns -1.
            long bytesMightBeRead = this.limit - this.bytesRead;
            if ((long) toBeRead > bytesMightBeRead)
                toBeRead = (int) bytesMightBeRead;
        }

        final int n = this.stream.read(bytes, off, toBeRead);
        // Counts only positive results, so a -1 end marker never reduces the total.
        if (n > 0)
            this.bytesRead += n;
        return n;
    }

    public int readFully(byte[] bytes) throws IOException {
        int read = this.stream.read(bytes);

        if (read == -1)
            throw new IOException("Unexpected EOF reached when trying to read stream");

        if (read != bytes.length) {
            read = this.readRemaining(bytes, read);
            if (read != bytes.length)
                throw new IOException("Cannot read fully into byte buffer");
        }

        return read;
    }

    private int readRemaining(byte[] bytes, int read) throws IOException {
        int remaining = bytes.length - read;
        int count = 0;

        int i = 0;
        // At most 15 consecutive reads without progress; stops early at end of stream, and
        // readFully then throws if the buffer is still short.
        while (read < bytes.length
                && count != -1
                && i < 15) {

            count = this.stream.read(bytes, read, remaining);
            if (count > 0) {
                read += count;
                remaining -= count;
                i = 0;
            }

            i++;
        }

        return read;
    }

    @Override
    public void close() throws IOException {
        this.stream.close();
    }
}
