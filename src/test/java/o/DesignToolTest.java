/*
 * Checks that DesignTool runs submitted tasks one at a time and in submission order, even though
 * the pool behind it has four threads.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class DesignToolTest {
    @Test
    public void runsTasksOneAtATimeInOrderOverAThreadPool() throws InterruptedException {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        DesignTool serial = new DesignTool(pool);
        AtomicInteger running = new AtomicInteger();
        AtomicInteger maxRunning = new AtomicInteger();
        // StringBuffer synchronizes its appends, which matters because successive tasks may run on
        // different pool threads.
        StringBuffer order = new StringBuffer();
        CountDownLatch done = new CountDownLatch(5);
        for (int i = 0; i < 5; i++) {
            final int n = i;
            serial.execute(() -> {
                // Each task raises the running count and keeps the highest value seen, so any
                // overlap between tasks would push maxRunning above 1.
                maxRunning.accumulateAndGet(running.incrementAndGet(), Math::max);
                order.append(n);
                running.decrementAndGet();
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        pool.shutdown();
        assertEquals(1, maxRunning.get());
        assertEquals("01234", order.toString());
    }
}
