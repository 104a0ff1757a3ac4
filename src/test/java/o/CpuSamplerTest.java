/*
 * Checks that CpuSampler.collectOnce reads this process's CPU times asynchronously. Each reading
 * is stamped with the timer's time, and a call without a timer queues nothing. The test waits on
 * the snapshots queue because collection does not finish inside the call.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.perf.util.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class CpuSamplerTest {
    @Test
    public void readsTheProcessCpuTimesAtTheTimersTimeAndNothingWithoutATimer() throws Exception {
        // The process shadow is given the real JVM pid, so the sampler reads the running process.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        CpuSampler sampler = new CpuSampler();
        Timer timer = new Timer();
        long before = timer.invoke();

        // A null timer must add no snapshot; the size check below relies on this.
        sampler.collectOnce(null);
        sampler.collectOnce(timer);
        // Polls up to 5 seconds for the background read to queue its snapshot.
        long deadline = System.currentTimeMillis() + 5000;
        while (sampler.snapshots.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        // The extra 20 ms lets a stray snapshot arrive, so a size of 1 shows the null call added
        // none.
        Thread.sleep(20);

        assertEquals(1, sampler.snapshots.size());
        CpuTimeReading snapshot = sampler.snapshots.poll();
        // The timestamp is at or after the timer's reading taken before collection.
        assertTrue(snapshot.getTimestamp() >= before);
        assertTrue(snapshot.getUserTime() != 0);
    }
}
