/*
 * Injection factory that yields a WorkScheduler. get() resolves the context, EventStore,
 * SchedulerConfig and clock providers, then calls newInstance, which delegates to
 * JobFactoryHelper.create to build a JobInfoScheduler. newInstance rejects a null result with
 * Dagger's precondition check. create is a static equivalent of the constructor.
 */
package o;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.time.Clock;
import androidx.annotation.Nullable;
import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider-backed factory for WorkScheduler, built from context, receiver and scheduler config.
 */
public final class WorkSchedulerFactory implements Factory {
    private final Provider<Clock> clock;
    private final Provider<SchedulerConfig> config;
    private final Provider<Context> context;
    private final Provider<EventStore> eventReceiver;

    /**
     * Parameters come in the order context, EventStore, SchedulerConfig, Clock, which is also the
     * order create uses.
     */
    public WorkSchedulerFactory(Provider<Context> provider, Provider<EventStore> provider2, Provider<SchedulerConfig> provider3, Provider<Clock> provider4) {
        this.context = provider;
        this.eventReceiver = provider2;
        this.config = provider3;
        this.clock = provider4;
    }

    @Override // dagger.internal.Factory
    public WorkScheduler get() {
        Context context = this.context.get();
        EventStore eventReceiver = this.eventReceiver.get();
        SchedulerConfig schedulerConfig = this.config.get();
        // The clock is resolved but not passed on to the job.
        this.clock.get();
        // Each get() builds a new scheduler; nothing is cached here.
        return newInstance(context, eventReceiver, schedulerConfig);
    }

    public static WorkSchedulerFactory create(Provider<Context> provider, Provider<EventStore> provider2, Provider<SchedulerConfig> provider3, Provider<Clock> provider4) {
        return new WorkSchedulerFactory(provider, provider2, provider3, provider4);
    }

    public static WorkScheduler newInstance(Context context, EventStore eventReceiver, SchedulerConfig schedulerConfig) {
        // checkNotNull throws NullPointerException with this message if the helper returns null.
        return dagger.internal.Preconditions.checkNotNull(JobFactoryHelper.create(context, eventReceiver, schedulerConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
