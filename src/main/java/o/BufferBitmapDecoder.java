/*
 * Adapts a ByteBuffer source to the generic DataDecoder contract by casting the untyped source and
 * forwarding it, with the same width, height and options, to the held BitmapDecodeHelper. Whether
 * it handles a source depends only on a static support check.
 */
package o;

import android.graphics.Bitmap;

import java.io.IOException;
import java.nio.ByteBuffer;

public class BufferBitmapDecoder implements DataDecoder {
    private final BitmapDecodeHelper delegate;

    public BufferBitmapDecoder(BitmapDecodeHelper delegate) {
        this.delegate = delegate;
    }

    public boolean canDecodeStream() {
        return BitmapDecodeHelper.isBufferDecodingSupported();
    }

    public DecodedResource<Bitmap> decodeBuffer(ByteBuffer source, int width, int height, DecodeOptions options)
            throws IOException {
        return delegate.decode(source, width, height, options);
    }

    @Override
    public DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        // A source that is not a ByteBuffer throws ClassCastException at this cast.
        return decodeBuffer((ByteBuffer)source, width, height, options);
    }

    @Override
    public boolean handles(Object source, DecodeOptions options) throws IOException {
        // Ignores source and options, so the answer is the same for every input.
        return canDecodeStream();
    }
}
