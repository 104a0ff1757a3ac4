package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Resources are wrapped once in the constructor and reused for every transform.
 */
public class BitmapDrawableTransformer implements ResourceTransformer<Bitmap, BitmapDrawable> {

    private final Resources resources;

    public BitmapDrawableTransformer(Resources res) {
        resources = ResourceWrapper.wrap(res);
    }

    @Override
    public Resource<BitmapDrawable> transform(Resource<Bitmap> resource, DrawableTint tint) {
        return DrawableTinter.tint(resources, resource);
    }
}
