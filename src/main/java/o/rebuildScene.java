/*
 * Declares a contract exposing a Drawable together with its bounding Rect.
 */
package o;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public interface rebuildScene {
    Rect getBounds();

    Drawable getDrawable();
}
