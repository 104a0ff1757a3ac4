/*
 * Schedules transport events for sending. schedule hands each event to the executor and returns at
 * once. The queued task looks up the event's backend by name, lets that backend decorate the
 * event, then stores it and asks the work scheduler for a send attempt. Storing and scheduling run
 * together inside the synchronization guard's critical section. The caller learns the outcome only
 * through the callback: null on success, or the exception from a missing backend or a failed step.
 */
package o;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import javax.inject.Inject;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class DialogCompat$Api28Impl
implements Scheduler {
    /**
     * Logs under TransportRuntime's logger name, so these warnings appear alongside that class's
     * output.
     */
    private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    private final Executor executor;
    private final BackendRegistry registry;
    private final WorkScheduler finishedListener;
    private final EventStore startListener;
    private final SynchronizationGuard scheduler;

    @Inject
    public DialogCompat$Api28Impl(Executor executor, BackendRegistry registry, WorkScheduler finishedListener, EventStore startListener, SynchronizationGuard scheduler) {
        this.executor = executor;
        this.registry = registry;
        this.finishedListener = finishedListener;
        this.startListener = startListener;
        this.scheduler = scheduler;
    }

    @Override
    public void schedule(TransportContext transport, EventInternal event, TransportScheduleCallback callback) {
        // Runs sendEvent on the executor, so the callback's thread and timing depend on that
        // executor.
        this.executor.execute(() -> this.sendEvent(transport, callback, event));
    }

    void sendEvent(final TransportContext transport, final TransportScheduleCallback callback, final EventInternal event) {
        try {
            TransportBackend transportBackend = this.registry.get(transport.getBackendName());
            // An unregistered backend is reported as an IllegalArgumentException, and nothing is
            // stored or scheduled.
            if (transportBackend == null) {
                String message = String.format("Transport backend '%s' is not registered", transport.getBackendName());
                logger.warning(message);
                callback.onSchedule(new IllegalArgumentException(message));
                return;
            }
            final TransportBackend forwardDest = transportBackend;
            final EventInternal decoratedEvent = forwardDest.decorate(event);
            this.scheduler.runCriticalSection(() -> {
                this.startListener.persist(transport, decoratedEvent);
                // The second argument is the attempt number, and this first attempt passes 1.
                this.finishedListener.schedule(transport, 1);
                return null;
            });
            callback.onSchedule(null);
        }
        catch (Exception exception) {
            logger.warning("Error scheduling event " + exception.getMessage());
            callback.onSchedule(exception);
        }
    }
}
