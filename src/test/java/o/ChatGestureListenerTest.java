/*
 * Drives a platform GestureDetector wired to ChatGestureListener with synthetic taps and counts
 * which message callbacks fire. Two taps 120 ms apart must count as one double tap and no single
 * tap. A later lone tap must then count as one single tap, once the main looper has run past the
 * detector's confirmation delay.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatGestureListenerTest {

    /**
     * Counters bumped by the anonymous listener; they carry across both phases of the test, so the
     * second pair of assertions reads running totals.
     */
    private int singles;
    private int doubles;

    /**
     * Sends a down and, 40 ms later, an up at the same point, which the detector takes as one tap
     * starting at the given uptime.
     */
    private void tap(GestureDetector detector, long at) {
        detector.onTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        detector.onTouchEvent(MotionEvent.obtain(at, at + 40, MotionEvent.ACTION_UP, 10f, 10f, 0));
    }

    @Test
    public void aDoubleTapIsNotAlsoReportedAsSingleTaps() {
        Context context = RuntimeEnvironment.getApplication();
        IMessageViewTouchListener listener = new IMessageViewTouchListener() {
            @Override public void onMessageSingleClicked(MotionEvent event) { singles++; }
            @Override public void onMessageDoubleTapped(MotionEvent event) { doubles++; }
            @Override public void onMessageLongPressed(MotionEvent event) { }
        };
        GestureDetector detector = new GestureDetector(context,
                new ChatGestureListener(new View(context), listener));

        long now = SystemClock.uptimeMillis();
        tap(detector, now);
        // 120 ms after the first tap is inside the detector's double-tap window, so this second
        // down completes a double tap instead of starting a new single tap.
        tap(detector, now + 120);
        // Single-tap confirmation is posted as a delayed message; idling a second lets any such
        // message run before the counts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, doubles);
        assertEquals(0, singles);

        // The idle above moved the clock on by a second, so this tap is far past the pair and
        // stands alone.
        tap(detector, SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, singles);
        assertEquals(1, doubles);
    }
}
