/*
 * Verifies that BlockRunner.runBlock executes the given block off the calling thread. A latch
 * waits up to five seconds for the block, and an atomic reference captures which thread ran it.
 */
package o;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class BlockRunnerTest {

    @Test
    public void runsTheBlockOnABackgroundThread() throws InterruptedException {
        CountDownLatch ran = new CountDownLatch(1);
        AtomicReference<Thread> runner = new AtomicReference<>();
        BlockRunner.runBlock(() -> {
            runner.set(Thread.currentThread());
            ran.countDown();
            return null;
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), runner.get());
    }
}
