/*
 * Samples heap memory in use on a single scheduled executor and appends each sample to a public
 * concurrent queue. startCollecting begins fixed-rate sampling, restarts it when the period
 * changes and ignores repeated calls with the same period; collectOnce queues one immediate
 * sample. Each sample pairs the timer's timestamp with total minus free runtime memory in
 * kilobytes, and a null timer yields no sample.
 */
package app;

import com.google.firebase.perf.util.StorageUnit;
import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SamplingScheduler {
    private final ScheduledExecutorService executor;
    private final Runtime runtime;
    /**
     * Period of the running schedule, or -1 when none is running.
     */
    private long periodMs;
    private ScheduledFuture scheduledFuture;
    public final ConcurrentLinkedQueue<MemorySample> samples;

    static {
        PerfLogger.getInstance();
    }

    SamplingScheduler(ScheduledExecutorService scheduledExecutorService, Runtime runtime) {
        this.scheduledFuture = null;
        this.periodMs = -1;
        this.executor = scheduledExecutorService;
        this.samples = new ConcurrentLinkedQueue();
        this.runtime = runtime;
    }

    SamplingScheduler() {
        this(Executors.newSingleThreadScheduledExecutor(), Runtime.getRuntime());
    }

    public void startCollecting(long samplingPeriodMs, Timer timer) {
        // A zero or negative period is ignored and leaves any running schedule untouched.
        if (isInvalidPeriod(samplingPeriodMs)) {
            return;
        }
        if (this.scheduledFuture != null) {
            // Running at 100 ms and called with 200 ms cancels the old task and schedules a new
            // one; called again with 100 ms, nothing changes.
            if (this.periodMs != samplingPeriodMs) {
                stopCollecting();
                scheduleSampling(samplingPeriodMs, timer);
                return;
            }
            return;
        }
        scheduleSampling(samplingPeriodMs, timer);
    }

    public void stopCollecting() {
        if (this.scheduledFuture == null) {
            return;
        }
        // cancel(false) lets a sample already in progress finish but stops future runs.
        this.scheduledFuture.cancel(false);
        this.scheduledFuture = null;
        this.periodMs = -1;
    }

    public void collectOnce(Timer timer) {
        scheduleOnce(timer);
    }

    private void scheduleSampling(long samplingPeriodMs, Timer timer) {
        synchronized (this) {
            this.periodMs = samplingPeriodMs;
            try {
                // The initial delay is zero, so the first sample is taken at once, then one every
                // period.
                this.scheduledFuture = this.executor.scheduleAtFixedRate(() -> addSample(timer), 0, samplingPeriodMs, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                e.getMessage();
            }
        }
    }

    void addSample(Timer timer) {
        MemorySample createSample = createSample(timer);
        // Samples with no timer are skipped, so the queue holds only timestamped entries.
        if (createSample != null) {
            this.samples.add(createSample);
        }
    }

    private void scheduleOnce(Timer timer) {
        synchronized (this) {
            try {
                this.executor.schedule(() -> addScheduledSample(timer), 0, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                e.getMessage();
            }
        }
    }

    void addScheduledSample(Timer timer) {
        MemorySample createSample = createSample(timer);
        if (createSample != null) {
            this.samples.add(createSample);
        }
    }

    private MemorySample createSample(Timer timer) {
        if (timer == null) {
            return null;
        }
        return (MemorySample) MemorySample.newBuilder().setTimestamp(timer.invoke()).setUsedMemoryKb(usedMemoryKb()).build();
    }

    private int usedMemoryKb() {
        // Example: 64 MiB total and 16 MiB free leave 50331648 bytes in use, which is 49152 KB.
        return NumberUtils.toInt(StorageUnit.BYTES.toKilobytes(this.runtime.totalMemory() - this.runtime.freeMemory()));
    }

    public static boolean isInvalidPeriod(long samplingPeriodMs) {
        return samplingPeriodMs <= 0;
    }
}
