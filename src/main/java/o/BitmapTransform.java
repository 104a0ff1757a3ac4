package o;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/**
 * Validates the size, resolves original dimensions, then delegates to transformBitmap.
 */
public abstract class BitmapTransform implements ImageTransform<Bitmap> {
    @Override
    public final ImageResource<Bitmap> transform(Context context, ImageResource<Bitmap> resource, int width, int height) {
        if (!SizeUtils.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + width + " or height: " + height + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        ReusableBitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        // Integer.MIN_VALUE stands for the original size of the bitmap.
        if (width == Integer.MIN_VALUE) {
            width = toTransform.getWidth();
        }
        if (height == Integer.MIN_VALUE) {
            height = toTransform.getHeight();
        }
        Bitmap transformed = transformBitmap(pool, toTransform, width, height);
        // If the subclass returns the same bitmap, the input resource is returned as is. Otherwise
        // the new bitmap is wrapped together with the pool.
        return !toTransform.equals(transformed) ? PooledBitmapResource.obtain(transformed, pool) : resource;
    }

    protected abstract Bitmap transformBitmap(ReusableBitmapPool pool, Bitmap bitmap, int width, int height);
}
