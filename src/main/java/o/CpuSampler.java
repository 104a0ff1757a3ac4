/*
 * Samples this process's CPU time by reading /proc/<pid>/stat on a single background thread. Each
 * reading, with user and system times converted from clock ticks to microseconds, is added to the
 * public snapshots queue. schedule starts a fixed-rate task or replaces it when the interval
 * changes, stop cancels it, and collectOnce takes a single reading; all three feed the same queue.
 * Repeated sampling is refused when the tick rate is -1 or 0, because every conversion divides by
 * it.
 */
package o;

import android.system.Os;
import android.system.OsConstants;

import com.google.firebase.perf.util.Timer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CpuSampler {
    private static final long microsPerSecond;
    /**
     * Result of sysconf(_SC_CLK_TCK). A value of -1 or 0 blocks scheduling, since ticksToMicros
     * divides by it.
     */
    private final long clockTicksPerSecond;
    /**
     * -1 means no repeating task; otherwise it holds the running task's period, which schedule
     * compares to avoid restarting at the same rate.
     */
    private long currentIntervalMs = -1;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture scheduledFuture = null;
    /**
     * Written from the executor thread and readable from others, hence a concurrent queue.
     */
    public final ConcurrentLinkedQueue<CpuTimeReading> snapshots = new ConcurrentLinkedQueue<>();
    private final String statPath;

    static {
        app.PerfLogger.getInstance();
        microsPerSecond = TimeUnit.SECONDS.toMicros(1);
    }

    CpuSampler() {
        int myPid = android.os.Process.myPid();
        this.statPath = "/proc/" + Integer.toString(myPid) + "/stat";
        this.clockTicksPerSecond = readClockTicks();
    }

    public void schedule(long intervalMs, Timer timer) {
        long ticks = this.clockTicksPerSecond;
        // Example: with 100 ticks per second, intervalMs 0 schedules nothing. A second call with
        // the same interval is a no-op, while a new interval stops the old task before starting
        // the new one.
        if (ticks != -1 && ticks != 0 && !isNonPositive(intervalMs)) {
            ScheduledFuture current = this.scheduledFuture;
            if (current == null) {
                scheduleRepeating(intervalMs, timer);
            } else if (this.currentIntervalMs != intervalMs) {
                stop();
                scheduleRepeating(intervalMs, timer);
            }
        }
    }

    public void stop() {
        ScheduledFuture current = this.scheduledFuture;
        if (current != null) {
            // cancel(false) lets a reading already in progress finish. Resetting the interval to
            // -1 keeps the field consistent with having no task.
            current.cancel(false);
            this.scheduledFuture = null;
            long reset = (long) -1;
            this.currentIntervalMs = reset;
        }
    }

    public void collectOnce(Timer timer) {
        scheduleOnce(timer);
    }

    private void scheduleRepeating(long intervalMs, Timer timer) {
        synchronized (this) {
            this.currentIntervalMs = intervalMs;
            try {
                // An initial delay of 0 takes the first reading at once; readings that fail come
                // back null and are dropped rather than queued.
                this.scheduledFuture = this.executor.scheduleAtFixedRate(() -> {
                    CpuTimeReading snapshot = readSnapshot(timer);
                    if (snapshot != null) {
                        this.snapshots.add(snapshot);
                    }
                }, 0, intervalMs, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                // On rejection scheduledFuture keeps its previous value, which is null on first
                // use or after stop, so a later schedule call tries again.
                e.getMessage();
            }
        }
    }

    private void scheduleOnce(Timer timer) {
        synchronized (this) {
            try {
                this.executor.schedule(() -> {
                    CpuTimeReading snapshot = readSnapshot(timer);
                    if (snapshot != null) {
                        this.snapshots.add(snapshot);
                    }
                }, 0, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                e.getMessage();
            }
        }
    }

    private CpuTimeReading readSnapshot(Timer timer) {
        if (timer == null) {
            return null;
        }
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(this.statPath));
            try {
                // The timestamp is taken just before the stat line is read, so it stays close to
                // the moment of measurement.
                long timestamp = timer.invoke();
                String[] split = bufferedReader.readLine().split(" ");
                // utime, cutime, stime and cstime from /proc/[pid]/stat, in clock ticks
                long utime = Long.parseLong(split[13]);
                long cutime = Long.parseLong(split[15]);
                long stime = Long.parseLong(split[14]);
                long cstime = Long.parseLong(split[16]);
                // Child times are added to the process's own. For example, utime 120 and cutime 30
                // at 100 ticks per second give a user time of 1,500,000 microseconds.
                CpuTimeReading snapshot = (CpuTimeReading) CpuTimeReading.newBuilder().setTimestamp(timestamp).setSystemTime(ticksToMicros(stime + cstime)).setUserTime(ticksToMicros(utime + cutime)).build();
                bufferedReader.close();
                return snapshot;
            } catch (Throwable th) {
                bufferedReader.close();
                throw th;
            }
        } catch (IOException e) {
            e.getMessage();
            return null;
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException | NullPointerException e2) {
            e2.getMessage();
            return null;
        }
    }

    private static long readClockTicks() {
        return Os.sysconf(OsConstants._SC_CLK_TCK);
    }

    private long ticksToMicros(long ticks) {
        // Converts through seconds in double: 250 ticks at 100 per second is 2.5 s, which times
        // 1,000,000 rounds to 2,500,000.
        return Math.round(((double) ticks) / ((double) this.clockTicksPerSecond) * ((double) microsPerSecond));
    }

    public static boolean isNonPositive(long value) {
        return value <= 0;
    }
}
