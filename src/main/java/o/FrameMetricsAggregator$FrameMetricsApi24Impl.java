package o;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider-backed factory for JobDispatcher; each get() builds a new dispatcher from fresh
 * provider values.
 */
public final class FrameMetricsAggregator$FrameMetricsApi24Impl implements Factory {
    private final Provider<Executor> executor;
    private final Provider<EventReceiver> eventReceiver;
    private final Provider<RequestHandler> requestHandler;
    private final Provider<RetryPolicy> retryPolicy;
    private final Provider<SchedulingJob> schedulingJob;

    /**
     * Provider order here differs from field declaration order; newInstance takes executor,
     * request handler, job, receiver, retry policy.
     */
    public FrameMetricsAggregator$FrameMetricsApi24Impl(Provider<Executor> provider, Provider<RequestHandler> provider2, Provider<SchedulingJob> provider3, Provider<EventReceiver> provider4, Provider<RetryPolicy> provider5) {
        this.executor = provider;
        this.requestHandler = provider2;
        this.schedulingJob = provider3;
        this.eventReceiver = provider4;
        this.retryPolicy = provider5;
    }

    @Override // dagger.internal.Factory
    public JobDispatcher get() {
        // Providers are resolved in the same order as the newInstance parameters.
        return newInstance(this.executor.get(), this.requestHandler.get(), this.schedulingJob.get(), this.eventReceiver.get(), this.retryPolicy.get());
    }

    public static FrameMetricsAggregator$FrameMetricsApi24Impl create(Provider<Executor> provider, Provider<RequestHandler> provider2, Provider<SchedulingJob> provider3, Provider<EventReceiver> provider4, Provider<RetryPolicy> provider5) {
        return new FrameMetricsAggregator$FrameMetricsApi24Impl(provider, provider2, provider3, provider4, provider5);
    }

    public static JobDispatcher newInstance(Executor executor, RequestHandler requestHandler, SchedulingJob schedulingJob, EventReceiver eventReceiver, RetryPolicy retryPolicy) {
        return new JobDispatcher(executor, requestHandler, schedulingJob, eventReceiver, retryPolicy);
    }
}
