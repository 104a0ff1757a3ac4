/*
 * Adapts a DataOutput to the OutputStream API; each write overload forwards directly to it, and
 * write(int) relies on DataOutput writing only the low eight bits of its argument.
 */
package app;

import java.io.DataOutput;
import java.io.IOException;
import java.io.OutputStream;

public class DataOutputStreamAdapter extends OutputStream {
    protected final DataOutput output;

    public DataOutputStreamAdapter(DataOutput output) {
        this.output = output;
    }

    @Override
    public void write(int b) throws IOException {
        this.output.write(b);
    }

    @Override
    public void write(byte[] b) throws IOException {
        this.output.write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        this.output.write(b, off, len);
    }
}
