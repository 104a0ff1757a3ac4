/*
 * Widens a request's timing window as updates arrive, keeping the earliest start and the latest
 * end. The reported duration is the larger of the measured window and any duration set explicitly.
 */
package com.instabug.library.apmokhttplogger.model;

import com.instabug.apm.model.DefaultAPMNetworkLog;

import java.util.concurrent.TimeUnit;

public final class TimedNetworkLog extends DefaultAPMNetworkLog implements OkHttpApmNetworkLog {
    private long startNanos;
    private long endNanos;
    private Long startTime;
    private long totalDuration;

    public long getEndNanos() {
        return this.endNanos;
    }

    public long getStartNanos() {
        return this.startNanos;
    }

    @Override
    public void updateStart(long startNanos) {
        // Zero counts as unset, so the first call always wins: starts of 500 then 300 give 300,
        // and a first call of 500 gives 500.
        long minOfPreviousStartAndNew = this.startNanos > 0L ? Math.min(this.startNanos, startNanos) : startNanos;
        this.startNanos = minOfPreviousStartAndNew;
    }

    @Override
    public void updateEnd(long endNanos) {
        // The end begins at 0, so the first positive end is taken and later ones only raise it.
        this.endNanos = Math.max(this.endNanos, endNanos);
    }

    @Override
    public Long getStartTime() {
        return this.startTime;
    }

    @Override
    public long getTotalDuration() {
        // Start 1,000,000 ns and end 5,000,000 ns give 4 ms, and a set duration of 10 would win;
        // with no end recorded the difference is negative and the set duration wins.
        long nanosDuration = TimeUnit.NANOSECONDS.toMillis(this.getEndNanos() - this.getStartNanos());
        return Math.max(nanosDuration, this.totalDuration);
    }

    @Override
    public void setStartTime(Long startTime) {
        // Keeps the earliest known positive start time
        if (startTime != null && this.startTime != null) {
            // A null argument clears the start time, and an old value of 0 or less is replaced as
            // is; old 200 and new 150 give 150.
            long oldStartTime = this.startTime;
            if (oldStartTime > 0L) {
                startTime = Math.min(oldStartTime, startTime.longValue());
            }
        }

        this.startTime = startTime;
    }

    @Override
    public void setTotalDuration(long duration) {
        this.totalDuration = duration;
    }
}
