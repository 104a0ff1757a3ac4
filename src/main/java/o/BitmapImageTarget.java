package o;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Image target that shows a Bitmap resource on its ImageView.
 */
public class BitmapImageTarget extends SafeIterableMap$IteratorWithAdditions {
    public BitmapImageTarget(ImageView imageview) {
        super(imageview);
    }

    @Override
    protected void $values(Object resource) {
        // The resource must be a Bitmap; anything else throws ClassCastException.
        setBitmap((Bitmap) resource);
    }

    protected void setBitmap(Bitmap bitmap) {
        ((ImageView)valueOf_3).setImageBitmap(bitmap);
    }
}
