/*
 * Hears a gesture handler's events: each change from its old state to its new one, each touch
 * event it gets, and its reset.
 */
package o;

import android.view.MotionEvent;

import com.swmansion.gesturehandler.core.GestureHandler;

public interface GestureHandlerEventListener {
    <T extends GestureHandler<T>> void onStateChange(T handler, int newState, int oldState);

    <T extends GestureHandler<T>> void onTouch(T handler, MotionEvent event);

    <T extends GestureHandler<T>> void reset(T handler);
}
