/*
 * Counts touch taps, using a main-looper Handler as a timer. Each press start schedules
 * failRunnable after maxDurationMs, and each release short of the required count schedules it
 * after maxDelayMs. The release that reaches numberOfTaps, with at least minNumberOfPointers
 * pointers seen, calls ag$a() instead. valueOf(event, sourceEvent) tracks movement from the press
 * position and calls BuildConfig() as soon as a configured distance limit is exceeded.
 * Instrument() clears the per-gesture counters and pending callbacks, and the no-argument
 * valueOf() restores the configuration defaults.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.swmansion.gesturehandler.core.GestureHandler;

public final class LongPressHandler extends GestureHandler<LongPressHandler> {
    private float lastX;
    /**
     * Movement folded in at pointer-count changes, added to (lastX - startX) so that a pointer
     * going down or up does not reset the measured distance.
     */
    private float offsetX;
    private float offsetY;
    private float startX;
    private float lastY;
    private float startY;
    private Handler handler;
    /**
     * Releases counted in the current gesture; Instrument() resets it to 0.
     */
    private int tapsSoFar;
    private float maxDeltaX;
    private float maxDeltaY;
    /**
     * Held squared, as setMaxDistance stores it, so it is compared with dx*dx + dy*dy without a
     * square root.
     */
    private float maxDistSq;
    private long maxDurationMs;
    private long maxDelayMs;
    private int numberOfTaps;
    private int minNumberOfPointers;
    /**
     * Highest pointer count seen in the current gesture, not the current count.
     */
    private int numberOfPointers;
    /**
     * Posted by both timers; when it runs it calls BuildConfig() on this handler.
     */
    private final Runnable failRunnable;

    public LongPressHandler() {
        // Float.MIN_VALUE marks each distance limit as unset. Other defaults: a 500 ms press, 200
        // ms between taps, one tap and one pointer.
        float f = Float.MIN_VALUE;
        this.maxDeltaX = f;
        this.maxDeltaY = f;
        this.maxDistSq = f;
        this.maxDurationMs = 500L;
        this.maxDelayMs = 200L;
        this.numberOfTaps = 1;
        this.minNumberOfPointers = 1;
        this.numberOfPointers = 1;
        this.failRunnable = () -> onTimeout(this);
        InstrumentAction(true);
    }

    private static final void onTimeout(LongPressHandler gestureHandler) {
        gestureHandler.BuildConfig();
    }

    @Override
    public void valueOf() {
        // Restores the same defaults as the constructor after the superclass reset.
        super.valueOf();
        this.maxDeltaX = Float.MIN_VALUE;
        this.maxDeltaY = Float.MIN_VALUE;
        this.maxDistSq = Float.MIN_VALUE;
        this.maxDurationMs = 500L;
        this.maxDelayMs = 200L;
        this.numberOfTaps = 1;
        this.minNumberOfPointers = 1;
    }

    public final LongPressHandler setNumberOfTaps(int i) {
        this.numberOfTaps = i;
        return this;
    }

    public final LongPressHandler setTapTimeoutMs(long j) {
        this.maxDelayMs = j;
        return this;
    }

    public final LongPressHandler setLongPressDurationMs(long j) {
        this.maxDurationMs = j;
        return this;
    }

    public final LongPressHandler setMaxDistanceX(float f) {
        this.maxDeltaX = f;
        return this;
    }

    public final LongPressHandler setMaxDistanceY(float f) {
        this.maxDeltaY = f;
        return this;
    }

    /**
     * Example: setMaxDistance(10f) stores 100f, so a move of dx 6 and dy 9 (36 + 81 = 117) exceeds
     * it.
     */
    public final LongPressHandler setMaxDistance(float f) {
        this.maxDistSq = f * f;
        return this;
    }

    public final LongPressHandler setRequiredPointers(int i) {
        this.minNumberOfPointers = i;
        return this;
    }

    /**
     * Creates the Handler lazily on the main looper, or else drops everything pending on it, then
     * schedules failRunnable after maxDurationMs.
     */
    private final void startLongPressTimer() {
        Handler handler = this.handler;
        if (handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        } else {
            Intrinsics.checkNotNull(handler);
            handler.removeCallbacksAndMessages(null);
        }
        Handler handler2 = this.handler;
        Intrinsics.checkNotNull(handler2);
        handler2.postDelayed(this.failRunnable, this.maxDurationMs);
    }

    private final void restartTapTimer() {
        Handler handler = this.handler;
        if (handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        } else {
            Intrinsics.checkNotNull(handler);
            handler.removeCallbacksAndMessages(null);
        }
        // Counted on each release. Example with numberOfTaps 2: the first release gives 1 and
        // schedules failRunnable after maxDelayMs. The second gives 2 and, with enough pointers,
        // calls ag$a() with the timeout already removed.
        int i = this.tapsSoFar + 1;
        this.tapsSoFar = i;
        if (i == this.numberOfTaps && this.numberOfPointers >= this.minNumberOfPointers) {
            ag$a();
            return;
        }
        Handler handler2 = this.handler;
        Intrinsics.checkNotNull(handler2);
        handler2.postDelayed(this.failRunnable, this.maxDelayMs);
    }

    // A limit equal to Float.MIN_VALUE is treated as not set.
    private final boolean exceededMaxDistance() {
        // Total horizontal movement is the current segment plus offsetX. Example: start 100, last
        // 130, offset 0 and maxDeltaX 20 give |30| > 20, so the method returns true.
        float f = (this.lastX - this.startX) + this.offsetX;
        boolean z = false;
        if (this.maxDeltaX != Float.MIN_VALUE && Math.abs(f) > this.maxDeltaX) {
            return true;
        }
        float f2 = (this.lastY - this.startY) + this.offsetY;
        if (this.maxDeltaY != Float.MIN_VALUE && Math.abs(f2) > this.maxDeltaY) {
            return true;
        }
        if (this.maxDistSq != Float.MIN_VALUE && (f * f) + (f2 * f2) > this.maxDistSq) {
            z = true;
        }
        return z;
    }

    @Override
    public void valueOf(MotionEvent motionEvent, MotionEvent motionEvent2) {
        Intrinsics.checkNotNullParameter((Object) motionEvent, "event");
        Intrinsics.checkNotNullParameter((Object) motionEvent2, "sourceEvent");
        // State read once at the start of this event; the values 0 and 2 choose the branches
        // below.
        int close = close();
        int actionMasked = motionEvent2.getActionMasked();
        // In state 0 the gesture origin is taken from this event and earlier offsets are cleared.
        if (close == 0) {
            this.offsetX = 0.0f;
            this.offsetY = 0.0f;
            PointerPositions util = PointerPositions.valueOf;
            this.startX = PointerPositions.getLastPointerX(motionEvent2, true);
            PointerPositions util2 = PointerPositions.valueOf;
            this.startY = PointerPositions.getLastPointerY(motionEvent2, true);
        }
        // On ACTION_POINTER_DOWN (5) or ACTION_POINTER_UP (6), the movement so far moves into the
        // offset and the segment restarts at the new position. Example: start 100, last 110 and
        // new position 200 give offsetX 10 and start = last = 200, so the measured dx stays 10.
        if (actionMasked == 5 || actionMasked == 6) {
            this.offsetX += this.lastX - this.startX;
            this.offsetY += this.lastY - this.startY;
            PointerPositions util3 = PointerPositions.valueOf;
            float x = PointerPositions.getLastPointerX(motionEvent2, true);
            this.lastX = x;
            PointerPositions util4 = PointerPositions.valueOf;
            float y = PointerPositions.getLastPointerY(motionEvent2, true);
            this.lastY = y;
            this.startX = x;
            this.startY = y;
        } else {
            PointerPositions util5 = PointerPositions.valueOf;
            this.lastX = PointerPositions.getLastPointerX(motionEvent2, true);
            PointerPositions util6 = PointerPositions.valueOf;
            this.lastY = PointerPositions.getLastPointerY(motionEvent2, true);
        }
        // Keeps the maximum, which restartTapTimer compares with minNumberOfPointers.
        if (this.numberOfPointers < motionEvent2.getPointerCount()) {
            this.numberOfPointers = motionEvent2.getPointerCount();
        }
        // Distance is checked before any timer work, so an event that moves too far schedules no
        // timer.
        if (exceededMaxDistance()) {
            BuildConfig();
        } else if (close == 0) {
            // ACTION_DOWN (0) in state 0 calls values() before the press timer starts.
            if (actionMasked == 0) {
                values();
            }
            startLongPressTimer();
        } else if (close == 2) {
            if (actionMasked != 0) {
                if (actionMasked == 1) {
                    restartTapTimer();
                }
            } else {
                startLongPressTimer();
            }
        }
    }

    @Override
    public void invoke(boolean z) {
        super.invoke(z);
        NodeInfo();
    }

    @Override
    public void $values() {
        // Cancels pending timeouts and leaves the counters as they are.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void Instrument() {
        // Clears the counters and pending callbacks, so the next gesture's tap count starts from
        // 0.
        this.tapsSoFar = 0;
        this.numberOfPointers = 0;
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
