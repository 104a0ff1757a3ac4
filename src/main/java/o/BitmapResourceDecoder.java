package o;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * A {@link DataDecoder} that decodes the next frame of a {@link FrameSource}
 * into a {@link android.graphics.Bitmap Bitmap} resource.
 */
public final class BitmapResourceDecoder implements DataDecoder {
    private final BitmapReusePool pool;

    /**
     * Constructor for a BitmapResourceDecoder that uses the given {@link BitmapReusePool} to obtain
     * {@link Bitmap Bitmaps}.
     *
     * @param pool The pool to use to obtain Bitmaps.
     */
    public BitmapResourceDecoder(BitmapReusePool pool) {
        this.pool = pool;
    }

    @Override
    public boolean canDecode(Object source, DecodeOptions options) throws IOException {
        // Accepts any source, but decodeFrom then requires a FrameSource.
        return canHandle();
    }

    public static boolean canHandle() {
        return true;
    }

    @Override
    public ResourceHandle decodeFrom(
            Object source, int width, int height, DecodeOptions options)
            throws IOException {
        // Width, height and options are ignored; a source that is not a FrameSource throws
        // ClassCastException.
        return decodeNextFrame((FrameSource) source);
    }

    public ResourceHandle<Bitmap> decodeNextFrame(FrameSource source) {
        // Pairs the next frame with this decoder's pool in the returned resource.
        return PooledBitmapResource.obtain(source.getNextFrame(), pool);
    }
}
