/*
 * Checks SamplingScheduler, which reads heap use from a Runtime on a scheduled executor and queues
 * MemorySample records in its samples field. The first test takes single samples with and without
 * a performance Timer. The second runs periodic sampling, stops it, and checks that no samples
 * arrive afterwards.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.perf.util.Timer;

import org.junit.Test;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SamplingSchedulerTest {
    @Test
    public void recordsTheUsedHeapInKilobytesAtTheTimersTimeAndNothingWithoutATimer() throws Exception {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        SamplingScheduler scheduler = new SamplingScheduler(executor, Runtime.getRuntime());
        Timer timer = new Timer();
        // The timer's value read here is a lower bound for the timestamp of the sample taken
        // later.
        long before = timer.CampaignStorageManager$storage$2();
        // A null timer adds no sample, so the single sample counted below comes from the timed
        // call.
        scheduler.collectOnce(null);
        scheduler.collectOnce(timer);
        // Shutting the executor down and waiting lets the queued collection finish before samples
        // is read.
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);

        assertEquals(1, scheduler.samples.size());
        MemorySample sample = scheduler.samples.poll();
        assertTrue(sample.getTimestamp() >= before);
        Runtime runtime = Runtime.getRuntime();
        // Used heap can't exceed the total heap, so the kilobyte value must lie above 0 and at
        // most totalMemory / 1024.
        assertTrue(sample.getUsedMemoryKb() > 0 && sample.getUsedMemoryKb() <= runtime.totalMemory() / 1024);
    }

    @Test
    public void samplesEveryPeriodUntilStoppedAndIgnoresAPeriodOfZero() throws Exception {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        SamplingScheduler scheduler = new SamplingScheduler(executor, Runtime.getRuntime());
        // A period of 0 is ignored; only the 5 ms schedule produces samples.
        scheduler.startCollecting(0, new Timer());
        scheduler.startCollecting(5, new Timer());
        // Polls until three samples exist, giving up after five seconds so that a stuck scheduler
        // fails the assertion instead of hanging.
        long deadline = System.currentTimeMillis() + 5000;
        while (scheduler.samples.size() < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        scheduler.stopCollecting();
        // The 20 ms pause lets a run already under way finish before the count is taken. The count
        // must then stay the same over another 40 ms, which is eight periods.
        Thread.sleep(20);
        int taken = scheduler.samples.size();
        assertTrue(taken >= 3);
        Thread.sleep(40);
        assertEquals(taken, scheduler.samples.size());
        executor.shutdown();
    }
}
