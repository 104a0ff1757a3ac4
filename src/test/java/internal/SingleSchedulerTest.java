/*
 * Checks that SingleScheduler.schedulePeriodicallyDirect, with zero delay and zero period, keeps
 * running a task until the returned Disposable is disposed, and that no run starts after that.
 */
package internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class SingleSchedulerTest {
    @Test
    public void aPeriodicTaskWithoutPeriodRepeatsUntilDisposed() throws Exception {
        SingleScheduler scheduler = new SingleScheduler();
        AtomicInteger runs = new AtomicInteger();
        // The test waits on this latch for up to five seconds for three runs, proving the task
        // repeats.
        CountDownLatch threeRuns = new CountDownLatch(3);
        Disposable task = scheduler.schedulePeriodicallyDirect(() -> {
            runs.incrementAndGet();
            threeRuns.countDown();
        }, 0, 0, TimeUnit.MILLISECONDS);

        assertTrue(threeRuns.await(5, TimeUnit.SECONDS));
        task.dispose();
        // One run may already be under way when dispose lands; none starts after it.
        Thread.sleep(50);
        // Taken 50 ms after dispose, so any run already under way has finished. The count must not
        // change in the following 100 ms.
        int afterDispose = runs.get();
        Thread.sleep(100);
        assertTrue(task.isDisposed());
        assertEquals(afterDispose, runs.get());
    }
}
