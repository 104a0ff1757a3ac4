/*
 * Drives a ScaleHandler, prepared on a plain View, with synthetic finger events and reads back its
 * state, scale and focus. One test spreads two fingers along a line until the handler is active,
 * checks the scale and the midpoint, then lifts one finger to end the gesture. The other lifts a
 * lone finger and expects failure. It then checks that a new touch begins again, with scale 1 and
 * the focus on that finger.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.swmansion.gesturehandler.core.GestureHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScaleHandlerTest {
    /**
     * Each event moves this clock on by 20 ms, so event times keep rising while the down time
     * stays at 1000.
     */
    private long time = 1000L;

    /**
     * Builds one pointer per x, with ids counting from 0 and every pointer at y 300, so the
     * pointer count is the number of xs given.
     */
    private MotionEvent event(int action, float... xs) {
        time += 20L;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 300f;
        }
        return MotionEvent.obtain(1000L, time, action, xs.length, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    private ScaleHandler attached() {
        ScaleHandler handler = new ScaleHandler();
        handler.prepare(new View(RuntimeEnvironment.getApplication()));
        return handler;
    }

    @Test
    public void spreadingTwoFingersActivatesAndScalesUntilOneLifts() {
        ScaleHandler handler = attached();
        handler.handle(event(MotionEvent.ACTION_DOWN, 300f));
        assertEquals(GestureHandler.STATE_BEGAN, handler.getState());
        // The second finger's pointer-down carries index 1 in the action's pointer-index bits.
        handler.handle(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300f, 700f));
        handler.handle(event(MotionEvent.ACTION_MOVE, 200f, 800f));
        handler.handle(event(MotionEvent.ACTION_MOVE, 100f, 900f));
        handler.handle(event(MotionEvent.ACTION_MOVE, 0f, 1000f));
        handler.handle(event(MotionEvent.ACTION_MOVE, -200f, 1200f));

        assertEquals(GestureHandler.STATE_ACTIVE, handler.getState());
        // Activated at a span of 800, which resets the scale; 1400 / 800 since then.
        assertEquals(1.75d, handler.getScale(), 0.001d);
        // Each move keeps the fingers centred, and the focus is their midpoint: (-200 + 1200) / 2
        // = 500.
        assertEquals(500f, handler.getFocusX(), 0.01f);

        // Lifting the second finger takes the gesture from active to ended.
        handler.handle(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), -200f, 1200f));
        assertEquals(GestureHandler.STATE_END, handler.getState());
    }

    @Test
    public void aSingleTouchLiftedFailsAndTheNextGestureStartsFresh() {
        ScaleHandler handler = attached();
        handler.handle(event(MotionEvent.ACTION_DOWN, 300f));
        // A lone finger lifted before a second one arrives makes the gesture fail rather than end.
        handler.handle(event(MotionEvent.ACTION_UP, 300f));
        assertEquals(GestureHandler.STATE_FAILED, handler.getState());

        handler.handle(event(MotionEvent.ACTION_DOWN, 50f));
        assertEquals(GestureHandler.STATE_BEGAN, handler.getState());
        // The failed gesture leaves no scale behind: the new one starts at 1 and focuses on the
        // new finger.
        assertEquals(1.0d, handler.getScale(), 0d);
        assertEquals(50f, handler.getFocusX(), 0.01f);
    }
}
