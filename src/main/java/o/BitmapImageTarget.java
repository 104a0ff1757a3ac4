/*
 * A Glide image-view target that treats each loaded resource as a Bitmap and shows it in the
 * wrapped ImageView.
 */
package o;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class BitmapImageTarget extends ImageViewTarget {
    public BitmapImageTarget(ImageView imageview) {
        super(imageview);
    }

    @Override
    protected void setResource(Object resource) {
        // A resource that is not a Bitmap fails here with ClassCastException.
        setBitmap((Bitmap) resource);
    }

    protected void setBitmap(Bitmap bitmap) {
        ((ImageView)view).setImageBitmap(bitmap);
    }
}
