/*
 * Static helper that builds a WorkScheduler as a new JobInfoScheduler from the given Context,
 * EventStore and SchedulerConfig.
 */
package o;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public abstract class JobFactoryHelper {
    /**
     * Package-private, so only classes in package o, such as WorkSchedulerFactory, can call it.
     */
    static WorkScheduler create(Context context, EventStore eventReceiver, SchedulerConfig schedulerConfig) {
        return new JobInfoScheduler(context, eventReceiver, schedulerConfig);
    }
}
