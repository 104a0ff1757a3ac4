/*
 * Runs a countdown on an Android Handler, checking once a second, and calls the listener when the
 * interval has passed since the last start. start records the start time and schedules the first
 * check. Each check computes the remaining time from elapsed real time rather than by counting
 * checks, so late checks do not skew it. setRemainingTime sets the interval the next start counts
 * from, and getRemainingTime reports the value saved at the last check.
 */
package com.dorvero.ng.internal;

import android.os.Handler;
import android.os.SystemClock;

public final class VmaxCountdownTimerHandler {

    private VmaxAdRefreshHandler.IRefreshTimerListener listener;
    private final Handler mHandler;
    private int refreshInterval;

    private long startTime;
    private long remainingTime;
    private Boolean isTimerFinishOnce;

    public VmaxCountdownTimerHandler(int refreshInterval) {
        this.refreshInterval = refreshInterval; // Time in seconds
        remainingTime = refreshInterval * 1000; // Time in millisec
        // The no-argument Handler binds to the looper of the constructing thread, so checks and
        // the listener callback run on that thread.
        mHandler = new Handler();
        isTimerFinishOnce = false;
    }

    public final void setCountdownTimerListener(VmaxAdRefreshHandler.IRefreshTimerListener listener) {
        this.listener = listener;
    }

    public final void start() {
        synchronized(mUpdateTimeTask) {
            startTime = SystemClock.elapsedRealtime();
            mHandler.postDelayed(mUpdateTimeTask, 1000); // T: -> 1000millisec
        }
    }
    public final void stop() {
        synchronized(mUpdateTimeTask) {
            mHandler.removeCallbacks(mUpdateTimeTask);
        }
    }

    public final int getRemainingTime() {
        // Integer division truncates, so 17,500 ms left reports 17 seconds; the value only changes
        // when a check runs.
        return (int)(remainingTime / 1000); // T: seconds
    }

    public final void setRemainingTime(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    // Checks the remaining time every second and notifies the listener once when it runs out
    private final Runnable mUpdateTimeTask = new Runnable() {
        public void run() {

            // Locks the runnable itself, the same monitor start and stop use, so a check does not
            // interleave with a start or stop.
            synchronized(this) {

                long now = SystemClock.elapsedRealtime();

                long start = startTime;
                // Example: with an interval of 30 s and 12.5 s since start, this is 30,000 -
                // 12,500 = 17,500 ms, so another check is posted; at 30 s or later it is zero or
                // negative.
                remainingTime = (long)(refreshInterval * 1000) - (now - start);
                if (remainingTime > 0) {
                    mHandler.postDelayed(this, 1000);
                } else {
                    if (Boolean.FALSE.equals(isTimerFinishOnce)) {
                        isTimerFinishOnce = true;
                        mHandler.removeCallbacks(this);
                        if (listener != null) {
                            listener.onTimerFinish();
                        }
                    }
                }

            }

        }
    };

}
