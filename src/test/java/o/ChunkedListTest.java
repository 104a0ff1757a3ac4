/*
 * Fills a ChunkedList whose chunks hold two items, so three values span two chunks, then replays
 * it into test observers. With no terminal value stored, contains returns false and delivers all
 * three values. After a completion notification is added, contains returns true, completes the
 * observer and never delivers the 4 added after it.
 */
package o;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.internal.util.NotificationLite;
import io.reactivex.observers.TestObserver;

import org.junit.Test;

public class ChunkedListTest {

    @Test
    public void containsDeliversValuesAcrossChunksAndStopsAtATerminalOne() {
        ChunkedList list = new ChunkedList(2);
        list.add(1);
        list.add(2);
        list.add(3);
        TestObserver<Object> open = new TestObserver<>();
        assertFalse(list.contains(open));
        open.assertValues(1, 2, 3).assertNotComplete();

        list.add(NotificationLite.complete());
        list.add(4);
        TestObserver<Object> closed = new TestObserver<>();
        assertTrue(list.contains(closed));
        closed.assertValues(1, 2, 3).assertComplete();
    }
}
