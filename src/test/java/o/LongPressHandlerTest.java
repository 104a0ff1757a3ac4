/*
 * Feeds synthetic touch events to the gesture handler and reads its state through close.
 * Main-looper time is advanced to cross the handler's duration and tap timers.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.swmansion.gesturehandler.core.GestureHandler;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LongPressHandlerTest {
    /**
     * Uses the current uptime as both the down time and the event time, with no meta state.
     */
    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void aTapWithinTheLimitsEndsTheGesture() {
        LongPressHandler handler = new LongPressHandler().setMaxDistance(10f);
        handler.handle(event(MotionEvent.ACTION_DOWN, 5f, 5f));
        assertEquals(GestureHandler.STATE_BEGAN, handler.close());
        handler.handle(event(MotionEvent.ACTION_UP, 8f, 9f));
        // The up at (8, 9) lies 5 px from the down at (5, 5), inside the 10 px limit, so the
        // gesture ends.
        assertEquals(GestureHandler.STATE_END, handler.close());
    }

    @Test
    public void movingPastTheDistanceOrWaitingPastTheDurationFails() {
        LongPressHandler moved = new LongPressHandler().setMaxDistance(10f);
        moved.handle(event(MotionEvent.ACTION_DOWN, 0f, 0f));
        // From (0, 0) to (8, 8) is about 11.3 px, beyond the 10 px maximum, so the gesture fails.
        moved.handle(event(MotionEvent.ACTION_MOVE, 8f, 8f));
        assertEquals(GestureHandler.STATE_FAILED, moved.close());

        LongPressHandler held = new LongPressHandler().setLongPressDurationMs(300L);
        held.handle(event(MotionEvent.ACTION_DOWN, 0f, 0f));
        // At 299 ms the 300 ms duration has not passed yet, and 2 ms more crosses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertEquals(GestureHandler.STATE_BEGAN, held.close());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
        assertEquals(GestureHandler.STATE_FAILED, held.close());
    }

    @Test
    public void aDoubleTapNeedsTheSecondTapInTime() {
        LongPressHandler handler = new LongPressHandler().setNumberOfTaps(2);
        handler.handle(event(MotionEvent.ACTION_DOWN, 0f, 0f));
        handler.handle(event(MotionEvent.ACTION_UP, 0f, 0f));
        assertEquals(GestureHandler.STATE_BEGAN, handler.close());
        // Waiting 201 ms with no second tap fails a gesture that requires two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(201));
        assertEquals(GestureHandler.STATE_FAILED, handler.close());
    }
}
