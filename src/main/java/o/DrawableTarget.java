/*
 * Declares a receiver that is handed a Drawable to accept or to update.
 */
package o;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    void acceptDrawable(Drawable drawable);

    void updateDrawable(Drawable drawable);
}
