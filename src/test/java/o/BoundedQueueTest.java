/*
 * Offers ten items to a queue created with 4, which forces it past its first chunk. It then checks
 * that they poll back in insertion order and that an emptied queue polls null.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BoundedQueueTest {
    @Test
    public void growsPastItsFirstChunkAndKeepsOrder() {
        BoundedQueue<Integer> queue = new BoundedQueue<>(4);
        for (int i = 0; i < 10; i++) {
            queue.offer(i);
        }

        for (int i = 0; i < 10; i++) {
            assertEquals(Integer.valueOf(i), queue.poll());
        }
        assertNull(queue.poll());
    }
}
