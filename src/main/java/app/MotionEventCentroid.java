/*
 * Gives the focus point of a multi-touch gesture along one axis, either as the mean of the pointer
 * coordinates or as the last pointer's coordinate. A pointer that is in the middle of lifting is
 * excluded so it does not pull the focus.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import android.view.MotionEvent;

public final class MotionEventCentroid {
    public static final MotionEventCentroid INSTANCE = new MotionEventCentroid();

    private MotionEventCentroid() {
    }

    public static float getCentroidX(MotionEvent motionEvent, boolean useAverage) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // 6 is ACTION_POINTER_UP: the pointer that is going up is left out
        int pointerIndex = motionEvent.getActionMasked() == 6 ? motionEvent.getActionIndex() : -1;
        if (useAverage) {
            float divisor = 0.0f;
            int i = 0;
            int pointerCount = motionEvent.getPointerCount();
            // Example: pointers at x = 10, 20 and 30 with pointer 1 lifting give a sum of 40 over
            // a count of 2, so the result is 20.
            for (int index = 0; index < pointerCount; index++) {
                if (index != pointerIndex) {
                    divisor += motionEvent.getX(index);
                    i++;
                }
            }
            return divisor / ((float) i);
        }
        // Without averaging, the highest pointer index is used; with three pointers and pointer 2
        // lifting, this falls back to index 1.
        int pointerIndex2 = motionEvent.getPointerCount() - 1;

        if (pointerIndex2 == pointerIndex) {
            pointerIndex2--;
        }

        return motionEvent.getX(pointerIndex2);
    }

    public static float getCentroidY(MotionEvent motionEvent, boolean useAverage) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // 6 is ACTION_POINTER_UP: the pointer that is going up is left out
        int i = motionEvent.getActionMasked() == 6 ? motionEvent.getActionIndex() : -1;
        if (useAverage) {
            int i2 = 0;
            float divisor = 0.0f;
            int pointerCount = motionEvent.getPointerCount();
            // Same averaging as in the x variant, reading getY over the pointers that are kept.
            for (int i3 = 0; i3 < pointerCount; i3++) {
                if (i3 != i) {
                    divisor += motionEvent.getY(i3);
                    i2++;
                }
            }
            return divisor / ((float) i2);
        }
        int pointerCount2 = motionEvent.getPointerCount() - 1;
        if (pointerCount2 == i) {
            pointerCount2--;
        }
        return motionEvent.getY(pointerCount2);
    }
}
