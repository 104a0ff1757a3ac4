/*
 * Copies one stream into another through StreamTransfer.transfer. The input is closed afterwards,
 * even when the transfer throws, unless the caller opts out; the output is not closed here.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamCopier {
    public static void copy(InputStream is, OutputStream os) throws IOException {
        copy(is, os, true);
    }

    public static void copy(InputStream is, OutputStream os, boolean closeInput) throws IOException {
        try {
            StreamTransfer.transfer(is, os);
        } finally {
            if (closeInput) {
                is.close();
            }
        }
    }
}
