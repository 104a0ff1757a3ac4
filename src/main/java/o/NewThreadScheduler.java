/*
 * RxJava scheduler that gives every worker a NewThreadWorker from its thread factory. By default
 * it uses a shared factory whose thread priority comes from the rx3.newthread-priority system
 * property.
 */
package o;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadWorker;
import io.reactivex.rxjava3.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends Scheduler {
    final ThreadFactory threadFactory;
    private static final RxThreadFactory DEFAULT_THREAD_FACTORY;

    static {
        // Priority is clamped to 1..10 with default 5, e.g. 15 becomes 10 and 0 becomes 1.
        int max = Math.max(1, Math.min(10, Integer.getInteger("rx3.newthread-priority", 5).intValue()));
        DEFAULT_THREAD_FACTORY = new RxThreadFactory("RxNewThreadScheduler", max);
    }

    public NewThreadScheduler() {
        this(DEFAULT_THREAD_FACTORY);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new NewThreadWorker(this.threadFactory);
    }
}
