/*
 * Declares a contract for handling touch events, exposing an Animatable, and getting or setting a
 * rebuildScene.
 */
package o;

import android.graphics.drawable.Animatable;
import android.view.MotionEvent;

public interface rebuildMotion {
    boolean onTouchEvent(MotionEvent motionEvent);

    Animatable getAnimatable();

    rebuildScene getInfo();

    void mapFromClass();

    void mapFromInt();

    void setInfo(rebuildScene rebuildscene);
}
