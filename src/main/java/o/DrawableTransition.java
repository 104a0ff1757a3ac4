/*
 * Declares a step that takes a value of type R, may read and replace a holder's drawable, and
 * returns a boolean.
 */
package o;

import android.graphics.drawable.Drawable;

public interface DrawableTransition<R> {

    public interface DrawableHolder {
        Drawable getCurrentDrawable();

        void setDrawable(Drawable drawable);
    }

    boolean apply(R current, DrawableHolder drawableHolder);
}
