/*
 * Gesture handler that, on each motion event, calls the inherited values() when the inherited
 * close() returns 0.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.view.MotionEvent;

import com.swmansion.gesturehandler.core.GestureHandler;

public final class GestureTapHandler extends GestureHandler<GestureTapHandler> {

    @Override
    public void valueOf(MotionEvent event, MotionEvent sourceEvent) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(sourceEvent, "sourceEvent");
        if (this.close() == 0) {
            this.values();
        }

    }
}
