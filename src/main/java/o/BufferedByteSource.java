/*
 * A sample sink that accepts media data and discards it. Byte-array input is skipped in place,
 * while stream input is read into a 4096-byte scratch buffer that each read overwrites; format and
 * metadata calls are ignored.
 */
package o;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

public final class BufferedByteSource implements SampleOutput {
    private final byte[] buffer = new byte[4096];

    @Override // o.SampleOutput
    public void sampleData(ParsableByteArray tagBuffer, int length) {
        SampleOutputDefaults.sampleData(this, tagBuffer, length);
    }

    @Override // o.SampleOutput
    public void consumeSampleData(ParsableByteArray tagBuffer, int length) {
        tagBuffer.skipBytes(length);
    }

    @Override // o.SampleOutput
    public int sampleData(InputReader input, int length, boolean allowEndOfInput) {
        try {
            return SampleOutputDefaults.sampleData(this, input, length, allowEndOfInput);
        } catch (Throwable thrown) {
            // Passes checked exceptions of the default implementation through unchanged
            throw sneakyThrow(thrown);
        }
    }

    @Override // o.SampleOutput
    public int consumeSampleData(InputReader input, int length, boolean allowEndOfInput) throws IOException {
        // At most 4096 bytes are read per call, so a request for 10000 bytes returns 4096 or fewer
        // and the caller must call again for the rest.
        int bytesRead = input.read(this.buffer, 0, Math.min(this.buffer.length, length));
        if (bytesRead != -1) {
            return bytesRead;
        }
        // End of input yields -1 only when the caller allows it; otherwise it becomes an
        // EOFException.
        if (allowEndOfInput) {
            return -1;
        }
        throw new EOFException();
    }

    @Override // o.SampleOutput
    public void setFormat(Format format) {
    }

    @Override // o.SampleOutput
    public void sampleMetadata(long presentationTimeUs, int flags, int size, int offset, SampleOutput.EncryptionInfo cryptoData) {
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it: the cast to T is erased at
     * runtime, and the RuntimeException return type only lets callers write throw in front of the
     * call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
