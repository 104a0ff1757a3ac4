/*
 * Checks that LoggingInputStream, wrapping a stream with a logger, a level and a byte limit, logs
 * twice on close. First comes the total bytes read, then the bytes read as text cut at the limit.
 * For example, 11 bytes read with limit 5 give "Total: 11 bytes" and then "hello".
 */
package app;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class LoggingInputStreamTest {

    @Test
    public void logsTotalAndTheBytesReadUpToTheLimitOnClose() throws Exception {
        List<String> messages = new ArrayList<>();
        // With parent handlers off, this anonymous logger sends records only to the handler below.
        // That handler keeps each message, so the test sees exactly the stream's two.
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                messages.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        LoggingInputStream in = new LoggingInputStream(
                new ByteArrayInputStream("hello world".getBytes(StandardCharsets.UTF_8)), logger, Level.INFO, 5);
        byte[] buffer = new byte[32];
        assertEquals(11, in.read(buffer, 0, buffer.length));
        in.close();
        assertEquals(2, messages.size());
        assertEquals("Total: 11 bytes", messages.get(0));
        assertEquals("hello", messages.get(1));
    }
}
