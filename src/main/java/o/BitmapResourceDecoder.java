package o;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;

/**
 * A {@link ResourceDecoder} that decodes the next frame of a {@link GifDecoder}
 * into a {@link android.graphics.Bitmap Bitmap} resource.
 */
public final class BitmapResourceDecoder implements ResourceDecoder {
    private final BitmapPool pool;

    /**
     * Constructor for a BitmapResourceDecoder that uses the given {@link BitmapPool} to obtain
     * {@link Bitmap Bitmaps}.
     *
     * @param pool The pool to use to obtain Bitmaps.
     */
    public BitmapResourceDecoder(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
        // Accepts any source, but decode then requires a GifDecoder.
        return canHandle();
    }

    public static boolean canHandle() {
        return true;
    }

    @Override
    public Resource decode(
            Object source, int width, int height, Options options)
            throws IOException {
        // Width, height and options are ignored; a source that is not a GifDecoder throws
        // ClassCastException.
        return decodeNextFrame((GifDecoder) source);
    }

    public Resource<Bitmap> decodeNextFrame(GifDecoder source) {
        // Pairs the next frame with this decoder's pool in the returned resource.
        return BitmapResource.obtain(source.getNextFrame(), pool);
    }
}
