/*
 * Wraps a stream and counts every byte read or skipped. A read or skip that pushes the total past
 * maxSize throws IOException, after its bytes are already in the buffer. Exactly maxSize bytes
 * pass.
 */
package app;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Passes a stream through until more than maxSize bytes have been read, then fails the read.
 */
public final class MaxSizeInputStream extends FilterInputStream {
    private final long maxSize;
    private long count;

    public MaxSizeInputStream(InputStream in, long maxSize) {
        super(in);
        this.maxSize = maxSize;
    }

    @Override
    public int read() throws IOException {
        int value = super.read();
        // -1 marks end of stream and is not counted.
        if (value != -1) {
            counted(1);
        }
        return value;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = super.read(buffer, offset, length);
        if (read > 0) {
            counted(read);
        }
        return read;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = super.skip(n);
        // Skipped bytes count too, so skipping can't get round the limit: with maxSize 10, skip(8)
        // and then a 3-byte read bring count to 11 and throw.
        counted(skipped);
        return skipped;
    }

    private void counted(long read) throws IOException {
        count += read;
        if (count > maxSize) {
            throw new IOException("Response body is larger than Max-Size " + maxSize);
        }
    }
}
