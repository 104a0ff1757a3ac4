/*
 * Single-method hook that handles a touch for a given ViewGroup and reports the outcome as a
 * boolean.
 */
package o;

import android.view.MotionEvent;
import android.view.ViewGroup;

public interface TouchInterceptor {
    boolean dispatchTouch(ViewGroup viewGroup, MotionEvent motionEvent);
}
