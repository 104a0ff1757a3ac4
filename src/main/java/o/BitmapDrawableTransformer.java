/*
 * Glide transcoder that wraps a decoded Bitmap resource as a BitmapDrawable resource bound to the
 * Resources given at construction. The drawable is created lazily, and the Options argument is
 * never read, so the output is the same whatever options are passed.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.Preconditions;

public class BitmapDrawableTransformer implements ResourceTranscoder<Bitmap, BitmapDrawable> {

    private final Resources resources;

    public BitmapDrawableTransformer(Resources res) {
        // Glide's checkNotNull fails here on null Resources instead of later inside transcode.
        resources = Preconditions.checkNotNull(res);
    }

    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> resource, Options tint) {
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }
}
