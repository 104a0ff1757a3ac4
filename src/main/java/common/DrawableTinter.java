/*
 * Declares a drawable getter and a method mapping one drawable to another.
 */
package common;

import android.graphics.drawable.Drawable;

public interface DrawableTinter {

    Drawable getDrawable();

    Drawable applyTint(Drawable drawable);
}
