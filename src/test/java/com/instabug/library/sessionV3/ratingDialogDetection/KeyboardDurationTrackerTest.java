/*
 * Feeds timed keyboard show and hide changes into the tracker and reads back the summed shown
 * time.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The keyboard's shown spans add up; a hide with no show before it, and a reset, count nothing. */
public class KeyboardDurationTrackerTest {
    @Test
    public void shownSpansAddUpUntilReset() {
        KeyboardDurationTracker tracker = new KeyboardDurationTracker(new DefaultKeyboardDetectorFactory());
        tracker.onKeyboardVisibilityChanged(false, 500L);
        // A hide with no show before it leaves the total null, not zero.
        assertNull(tracker.getKeyboardDurationMicros());

        tracker.onKeyboardVisibilityChanged(true, 1_000L);
        tracker.onKeyboardVisibilityChanged(false, 4_500L);
        tracker.onKeyboardVisibilityChanged(true, 5_000L);
        tracker.onKeyboardVisibilityChanged(false, 6_000L);
        // Spans traced: 1_000 to 4_500 is 3_500, and 5_000 to 6_000 is 1_000, which adds up to
        // 4_500.
        assertEquals(Long.valueOf(4_500L), tracker.getKeyboardDurationMicros());

        tracker.reset();
        assertNull(tracker.getKeyboardDurationMicros());
    }
}
