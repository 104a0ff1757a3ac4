/*
 * Wraps an InputStream and counts the bytes that pass through reads and skips, reporting the
 * running total to a callback the first time the source signals end of stream. mark and reset keep
 * the count in line with the stream position. close only forwards to the source and reports
 * nothing.
 */
package com.instabug.apm.networkinterception.utils;

import java.io.IOException;
import java.io.InputStream;

public class ByteCountingInputStream extends InputStream {
    private final InputStream source;
    private long bytesRead = 0;
    private final ByteCountCallback listener;
    /**
     * Holds -1 until mark has been called; reset refuses to run while it is still -1.
     */
    private int markedPosition = -1;
    /**
     * Makes sure the callback fires at most once, even when a caller keeps reading after end of
     * stream and gets -1 again.
     */
    private boolean eofReported = false;

    public ByteCountingInputStream(InputStream source, ByteCountCallback listener) {
        this.source = source;
        this.listener = listener;
    }

    public String getLabel() {
        return null;
    }

    public interface ByteCountCallback {
        void onStreamComplete(long totalBytesRead);
    }

    @Override
    public int read() throws IOException {
        int b = source.read();
        if (b != -1) {
            bytesRead++;
        } else if (!eofReported) {
            eofReported = true;
            // Example: reading a 10-byte body one byte at a time calls back with 10 on the
            // eleventh read, the one that returns -1.
            listener.onStreamComplete(bytesRead);
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int count = source.read(b, off, len);
        if (count != -1) {
            bytesRead += count;
        } else if (!eofReported) {
            eofReported = true;
            listener.onStreamComplete(bytesRead);
        }
        return count;
    }

    @Override
    public void mark(int readLimit) {
        source.mark(readLimit);
        markedPosition = (int) bytesRead;
    }

    @Override
    public void reset() throws IOException {
        if (!source.markSupported()) {
            throw new IOException("Mark not supported");
        }
        if (markedPosition == -1) {
            throw new IOException("Mark not set");
        }
        source.reset();
        // Moves the count back to where mark was called, so bytes read again are not counted
        // twice; for instance, mark at 4, read 6 more, and reset brings the count back to 4.
        bytesRead = markedPosition;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = source.skip(n);
        // skip may skip fewer than n bytes, and only the number actually skipped is added.
        bytesRead += skipped;
        return skipped;
    }

    @Override
    public void close() throws IOException {
        // Closing before end of stream never calls onStreamComplete.
        source.close();
    }
}
