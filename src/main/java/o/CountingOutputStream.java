/*
 * Wraps an output stream and adds up how many bytes have been passed on to it, so callers can read
 * the total with getCount after writing.
 */
package o;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends FilterOutputStream {
    private long count;

    public CountingOutputStream(OutputStream out) {
        super(out);
        count = 0L;
    }

    public long getCount() {
        return count;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {

        // Writes the whole range to the wrapped stream in one call instead of FilterOutputStream's
        // byte-by-byte default, and adds len only after the write returns, so a failed write adds
        // nothing.
        out.write(b, off, len);
        count += len;
    }

    @Override
    public void write(int b) throws IOException {

        out.write(b);
        count++;
    }

    @Override
    public void close() throws IOException{
        out.close();
    }
}
