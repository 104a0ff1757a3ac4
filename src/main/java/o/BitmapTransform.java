/*
 * Base class for Glide bitmap transformations. transform checks the target size and swaps the
 * original-size marker for the bitmap's own dimensions. It then passes the pixel work, with the
 * shared bitmap pool, to transformBitmap and wraps the result.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public abstract class BitmapTransform implements Transformation<Bitmap> {
    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int width, int height) {
        // Rejects sizes of zero or less, other than the original-size marker, before any work is
        // done.
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + width + " or height: " + height + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        // Integer.MIN_VALUE stands for the original size of the bitmap.
        if (width == Integer.MIN_VALUE) {
            width = toTransform.getWidth();
        }
        if (height == Integer.MIN_VALUE) {
            height = toTransform.getHeight();
        }
        Bitmap transformed = transformBitmap(pool, toTransform, width, height);
        // When the subclass returns the same bitmap, the incoming resource comes back unchanged; a
        // new bitmap is wrapped in a pool-backed resource.
        return !toTransform.equals(transformed) ? BitmapResource.obtain(transformed, pool) : resource;
    }

    /**
     * Receives concrete dimensions, never the original-size marker; returning the input bitmap
     * means no change.
     */
    protected abstract Bitmap transformBitmap(BitmapPool pool, Bitmap bitmap, int width, int height);
}
