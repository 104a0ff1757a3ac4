/*
 * Checks TimeRangeTracker, which on each update compares the ranges holding the given time with
 * the active ones. It reports the ranges entered and left to its change listener and keeps the
 * result in active.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeRangeTrackerTest {
    @Test
    public void reportsRangesEnteredAndLeftWithExclusiveOpenEndedBounds() {
        TimeRange first = new TimeRange(10L, 20L);
        TimeRange open = new TimeRange(15L, null);
        List<List<TimeRange>> reports = new ArrayList<>();
        TimeRangeTracker tracker = new TimeRangeTracker(RuntimeEnvironment.getApplication());
        tracker.ranges = Arrays.asList(first, open);
        // Each report adds two entries, entered then left, copied so later changes to the passed
        // lists cannot alter the record.
        tracker.changeListener = (added, removed) -> {
            reports.add(new ArrayList<>(added));
            reports.add(new ArrayList<>(removed));
            return Unit.INSTANCE;
        };

        // At 10 nothing is reported, because a range's start is exclusive and so 10 to 20 is not
        // entered at 10.
        tracker.update(10);
        assertTrue(reports.isEmpty());
        tracker.update(16);
        tracker.update(17);
        tracker.update(20);
        // Only two updates reported. At 16 both ranges were entered, 17 changed nothing, and at 20
        // first was left because its end is exclusive; the open range has no end, so it stays
        // active.
        assertEquals(Arrays.asList(Arrays.asList(first, open), Collections.emptyList(),
                Collections.emptyList(), Collections.singletonList(first)), reports);
        assertEquals(Collections.singletonList(open), tracker.active);
    }
}
