/*
 * Reads byte fields that are prefixed by a big-endian unsigned 16-bit length.
 */
package app;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class StreamReading {
    // Reads a big-endian unsigned 16-bit value.
    public static final int readUnsignedShort(InputStream stream) throws IOException {
        int high = stream.read();
        int low = stream.read();
        if (low < 0) {
            throw new EOFException();
        }
        // Example: the bytes 0x01 and 0x02 give 0x0102, which is 258.
        return low | high << 8;
    }

    public static final byte[] readShortPrefixedBytes(InputStream stream) throws IOException {
        return readBytes(stream, readUnsignedShort(stream));
    }

    private static final byte[] readBytes(InputStream stream, int length) throws IOException {
        // A zero length yields an empty array without reading. Otherwise a single read must return
        // all length bytes, or EOFException is thrown.
        if (length < 1) {
            return new byte[0];
        }
        byte[] bytes = new byte[length];
        int read = stream.read(bytes, 0, length);
        if (length != read)
            throw new EOFException();
        return bytes;
    }
}
