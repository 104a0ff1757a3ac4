package app;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Collects the bytes written to it, at most contentLength of them, and logs them when closed:
 * first the total count, then the collected content as UTF-8 text.
 */
public class LoggingOutputStream extends ByteArrayOutputStream {
    private final Logger logger;
    private final Level level;
    private final int contentLength;
    private long total;
    private boolean closed;

    public LoggingOutputStream(Logger logger, Level level, int contentLength) {
        this.logger = logger;
        this.level = level;
        this.contentLength = contentLength;
    }

    @Override
    public synchronized void write(int b) {
        total++;
        if (count < contentLength) {
            super.write(b);
        }
    }

    @Override
    public synchronized void write(byte[] b, int off, int len) {
        total += len;
        int kept = Math.min(len, contentLength - count);
        if (kept > 0) {
            super.write(b, off, kept);
        }
    }

    @Override
    public synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (total != 0) {
            logger.log(level, "Total: " + total + " bytes");
            if (count != 0) {
                logger.log(level, new String(buf, 0, count, StandardCharsets.UTF_8));
            }
        }
    }
}
