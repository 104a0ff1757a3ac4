/*
 * Feeds touch events to a VelocityTracker. When a gesture ends with UP or CANCEL, it stores the
 * gesture's final x and y velocity for the getters to read.
 */
package o;

import android.view.MotionEvent;
import android.view.VelocityTracker;

public class MotionVelocity {
    private VelocityTracker velocityTracker = null;
    private float xVelocity, yVelocity;

    public void addMovement(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        // The tracker is obtained lazily on the first event of each gesture, because it is
        // released when a gesture ends.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // A unit of 1 gives the velocity in pixels per millisecond.
            velocityTracker.computeCurrentVelocity(1);

            xVelocity = velocityTracker.getXVelocity();
            yVelocity = velocityTracker.getYVelocity();

            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }
    }

    /**
     * Returns the value from the last finished gesture, or 0 before any gesture has ended.
     */
    public float getXVelocity() {
        return xVelocity;
    }

    public float getYVelocity() {
        return yVelocity;
    }

}
