/*
 * Adapts an ImageView as a target: setValue casts the incoming value to a Drawable, and
 * setDrawable puts it on the view.
 */
package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewDrawableTarget extends ImageViewTargetBase {
    @Override
    protected void setValue(Object value) {
        setDrawable((Drawable) value);
    }

    public ImageViewDrawableTarget(ImageView target) {
        super(target);
    }

    protected void setDrawable(Drawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
    }
}
