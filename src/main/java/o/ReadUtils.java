/*
 * Reads an entire stream or file into a string using a given charset.
 */
package o;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class ReadUtils {
    public static String readString(InputStream inputStream, Charset charset) throws IOException {
        char[] buffer = new char[1024];
        StringBuilder sb = new StringBuilder();
        // Try-with-resources closes the reader and the wrapped stream, even on failure. The File
        // overload relies on this to close the stream it opens.
        try (InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset)) {
            while (true) {
                int read = inputStreamReader.read(buffer, 0, 1024);
                // read returns -1 at end of input. With 1024-char chunks, a 2500-char input takes
                // three reads before the final one.
                if (read < 0) {
                    return sb.toString();
                }
                sb.append(buffer, 0, read);
            }
        }
    }

    public static String readString(File file, Charset charset) throws IOException {
        return readString(new FileInputStream(file), charset);
    }
}
