package o;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

/**
 * Static helper that builds the concrete scheduling job for a context, receiver and config.
 */
public abstract class JobFactoryHelper {
    static SchedulingJob create(Context context, EventReceiver eventReceiver, SchedulerConfig schedulerConfig) {
        return new SchedulingJobImpl(context, eventReceiver, schedulerConfig);
    }
}
