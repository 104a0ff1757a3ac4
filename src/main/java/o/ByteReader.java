/*
 * Contract for reading a single byte or a boolean, either of which may fail with IOException.
 */
package o;

import java.io.IOException;

public interface ByteReader {
    byte readByte() throws IOException;

    boolean readBoolean() throws IOException;
}
