package app;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    /**
     * Copies until end of stream and returns the byte count; neither stream is closed.
     */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        long total = 0;
        while (true) {
            int bytes = input.read(buffer);
            // A read of -1 marks end of stream; a zero-byte read just loops again.
            if (bytes == -1) {
                break;
            }
            output.write(buffer, 0, bytes);
            total += bytes;
        }
        return total;
    }
}
