/*
 * Builds DefaultScheduler instances for dependency injection. The constructor stores five
 * providers, and get() pulls one value from each and passes them to newInstance, which calls the
 * DefaultScheduler constructor. create is a static equivalent of the constructor. Every method
 * takes its arguments in the same order: Executor, BackendRegistry, WorkScheduler, EventStore,
 * SynchronizationGuard.
 */
package o;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import java.util.concurrent.Executor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider-backed factory for DefaultScheduler; each get() builds a new dispatcher from fresh
 * provider values.
 */
public final class DefaultSchedulerFactory implements Factory {
    /**
     * Field names do not follow their types, so check the generic type to see which value a field
     * supplies, not the name.
     */
    private final Provider<Executor> executor;
    private final Provider<EventStore> eventReceiver;
    private final Provider<BackendRegistry> requestHandler;
    private final Provider<SynchronizationGuard> retryPolicy;
    private final Provider<WorkScheduler> schedulingJob;

    /**
     * Parameters are matched to fields by type, not by field order; for example, provider4 (the
     * EventStore) is stored in eventReceiver.
     */
    public DefaultSchedulerFactory(Provider<Executor> provider, Provider<BackendRegistry> provider2, Provider<WorkScheduler> provider3, Provider<EventStore> provider4, Provider<SynchronizationGuard> provider5) {
        this.executor = provider;
        this.requestHandler = provider2;
        this.schedulingJob = provider3;
        this.eventReceiver = provider4;
        this.retryPolicy = provider5;
    }

    @Override // dagger.internal.Factory
    public DefaultScheduler get() {
        // Each provider is queried on every call and nothing is cached, so two get() calls build
        // two separate DefaultScheduler objects.
        return newInstance(this.executor.get(), this.requestHandler.get(), this.schedulingJob.get(), this.eventReceiver.get(), this.retryPolicy.get());
    }

    public static DefaultSchedulerFactory create(Provider<Executor> provider, Provider<BackendRegistry> provider2, Provider<WorkScheduler> provider3, Provider<EventStore> provider4, Provider<SynchronizationGuard> provider5) {
        return new DefaultSchedulerFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Lets callers build a DefaultScheduler directly from values they already have, without going
     * through providers.
     */
    public static DefaultScheduler newInstance(Executor executor, BackendRegistry requestHandler, WorkScheduler schedulingJob, EventStore eventReceiver, SynchronizationGuard retryPolicy) {
        return new DefaultScheduler(executor, requestHandler, schedulingJob, eventReceiver, retryPolicy);
    }
}
