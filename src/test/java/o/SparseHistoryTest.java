/*
 * Tests SparseHistory, which keeps values by their starting frame and answers a frame with the
 * value whose span covers it. A value is evicted through the callback when it is replaced at the
 * same frame, trimmed or cleared.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SparseHistoryTest {
    @Test
    public void getReturnsTheSpanHoldingTheFrameAndEvictsReplacedOrDroppedValues() {
        List<String> evicted = new ArrayList<>();
        SparseHistory<String> history = new SparseHistory<>(evicted::add);
        history.append(0, "a");
        history.append(10, "b");
        // A second value at frame 10 replaces b, which is evicted at once.
        history.append(10, "c");
        history.append(20, "d");
        assertEquals(List.of("b"), evicted);
        assertEquals("a", history.get(5));
        assertEquals("c", history.get(15));
        // The last value's span has no end, so frame 99 still gives d.
        assertEquals("d", history.get(99));
        assertEquals("a", history.get(0));

        // Dropping before 15 evicts a but keeps c, whose span covers 15; c then also answers
        // earlier frames.
        history.removeBefore(15);
        assertEquals(List.of("b", "a"), evicted);
        assertEquals("c", history.get(0));
        history.removeAfter(15);
        assertEquals("c", history.last());
        history.clear();
        assertTrue(history.isEmpty());
        // removeAfter evicted d, and clear evicted c.
        assertEquals(List.of("b", "a", "d", "c"), evicted);
    }

    @Test(expected = IllegalArgumentException.class)
    public void appendingAnEarlierFrameFails() {
        SparseHistory<String> history = new SparseHistory<>();
        history.append(10, "a");
        // Frames must not go backwards: repeating frame 10 was accepted above, but an earlier
        // frame throws.
        history.append(5, "b");
    }
}
