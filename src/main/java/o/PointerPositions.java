package o;

import android.view.MotionEvent;

/**
 * Pointer positions of a touch event for the gesture handlers: the last pointer's, or the average
 * of the pointers still down (a pointer going up is left out).
 */
public final class PointerPositions {
    public static final PointerPositions valueOf = new PointerPositions();

    private PointerPositions() {
    }

    /** The x of the last pointer, or the pointers' average x when averageTouches. */
    public static float getLastPointerX(MotionEvent event, boolean averageTouches) {
        return lastPointer(event, averageTouches, true);
    }

    /** The y of the last pointer, or the pointers' average y when averageTouches. */
    public static float getLastPointerY(MotionEvent event, boolean averageTouches) {
        return lastPointer(event, averageTouches, false);
    }

    private static float lastPointer(MotionEvent event, boolean averageTouches, boolean x) {
        int excluded = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        if (!averageTouches) {
            int last = event.getPointerCount() - 1;
            if (last == excluded) {
                last--;
            }
            return x ? event.getX(last) : event.getY(last);
        }
        float sum = 0f;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != excluded) {
                sum += x ? event.getX(i) : event.getY(i);
                count++;
            }
        }
        return sum / count;
    }
}
