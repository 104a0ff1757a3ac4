/*
 * Wraps an input stream so each byte read through it is also written to a LoggingOutputStream
 * built from the given logger, level and content length.
 */
package app;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LoggingInputStream extends FilterInputStream {
    private final LoggingOutputStream sink;

    public LoggingInputStream(
            InputStream in, Logger logger, Level level, int contentLength) {
        super(in);
        sink = new LoggingOutputStream(logger, level, contentLength);
    }

    @Override
    public int read() throws IOException {
        int c = super.read();
        sink.write(c);
        return c;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int read = super.read(b, off, len);
        // Only positive counts are copied, so end of stream (-1) and zero-length reads never reach
        // the sink.
        if (read > 0) {
            sink.write(b, off, read);
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        // The sink closes before the wrapped stream.
        sink.close();
        super.close();
    }
}
