/*
 * Stream helpers that work on caller-owned streams and close neither of them. copy moves
 * everything left in an input stream to an output stream in 4096-byte chunks and returns how many
 * bytes it moved. readFully keeps reading into one region of an array until that region is full or
 * the stream ends.
 */
package app;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    public static long copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        // One buffer is reused for every pass; only the first read bytes of each fill are written
        // out.
        byte[] buffer = new byte[4096];
        long total = 0;
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                return total;
            }
            outputStream.write(buffer, 0, read);
            // total is a long, so copies larger than Integer.MAX_VALUE bytes are still counted
            // correctly.
            total += (long) read;
        }
    }

    // Reads up to length bytes, stopping early at end of stream; returns the number of bytes read.
    public static int readFully(InputStream inputStream, byte[] buffer, int offset, int length) throws IOException {
        // A zero length returns 0 without touching the stream; a negative length throws.
        if (length >= 0) {
            int count = 0;
            while (count < length) {
                // A single read may return fewer bytes than asked, so each pass asks only for the
                // remainder; asking for 10 and getting 4, 4, then end of stream returns 8.
                int read = inputStream.read(buffer, offset + count, length - count);
                if (read == -1) {
                    break;
                }
                count += read;
            }
            return count;
        }
        throw new IndexOutOfBoundsException("len is negative");
    }
}
