/*
 * Uploads stored events for one target on the executor. upload cleans the store, then either
 * schedules a retry when there is no network or calls uploadEvents, and runs the caller's callback
 * in every case. uploadEvents loads batches from the store and sends them to the backend until
 * none are pending. It records each outcome, then stores the next allowed call time. Every store
 * and drop-logger call made here runs inside the guard's critical section.
 */
package o;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import javax.inject.Inject;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import com.google.android.datatransport.runtime.backends.BackendRequest;

public class TransportUploader {
    private final Context context;
    private final BackendProvider backendProvider;
    private final PendingEventStore eventStore;
    private final RetryScheduler retryScheduler;
    private final Executor executor;
    private final SyncGuard synchronizationGuard;
    private final TimeSource clock;
    private final TimeSource uptimeClock;
    private final EventDropLogger eventDropLogger;

    @Inject
    public TransportUploader(Context context, BackendProvider backendProvider, PendingEventStore eventStore, RetryScheduler retryScheduler, Executor executor, SyncGuard synchronizationGuard, TimeSource clock, TimeSource uptimeClock, EventDropLogger eventDropLogger) {
        this.context = context;
        this.backendProvider = backendProvider;
        this.eventStore = eventStore;
        this.retryScheduler = retryScheduler;
        this.executor = executor;
        this.synchronizationGuard = synchronizationGuard;
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.eventDropLogger = eventDropLogger;
    }

    /**
     * No active network counts as unavailable, as does one that is present but not connected.
     */
    boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The int is the current attempt number, and retries use one more than it. runnable runs in
     * finally, so it runs whatever the outcome.
     */
    public void upload(final UploadTarget transportContext, final int i, final Runnable runnable) {
        this.executor.execute(() -> {
            try {
                SyncGuard guard = this.synchronizationGuard;
                final PendingEventStore store = this.eventStore;
                // Cleanup runs before the network check, even when no upload follows.
                guard.runCriticalSection(() -> store.cleanUp());
                if (!isNetworkAvailable()) {
                    this.synchronizationGuard.runCriticalSection(() -> scheduleRetry(transportContext, i));
                } else {
                    uploadEvents(transportContext, i);
                }
            } catch (SynchronizationException e) {
                // If the guard fails, the retry is scheduled outside it.
                scheduleRetry(transportContext, i);
            } finally {
                runnable.run();
            }
        });
    }

    /**
     * Returns null so the method can serve as a critical-section body that must return a value.
     */
    Object scheduleRetry(UploadTarget target, int i) {
        this.retryScheduler.schedule(target, i + 1);
        return null;
    }

    /**
     * Returns the last backend response. With nothing pending, the loop never runs, the next call
     * time is set to now, and OK with a wait of 0 is returned.
     */
    public BackendResponse uploadEvents(final UploadTarget transportContext, final int attemptNumber) {
        Backend transport = this.backendProvider.getBackend(transportContext.getBackendName());
        BackendResponse response = BackendResponse.ok(0L);
        // j holds the largest wait asked for by any OK response and becomes the offset from now
        // for the next allowed call.
        long j = 0;
        while ((Boolean) this.synchronizationGuard.runCriticalSection(() -> hasPendingEvents(transportContext))) {
            final Iterable iterable = this.synchronizationGuard.runCriticalSection(() -> this.eventStore.loadEvents(transportContext));
            // If events are pending but none load, the method returns at once without setting a
            // next call time.
            if (!iterable.iterator().hasNext()) {
                return response;
            }
            // With no backend for the target's name, the batch gets a fatal error. Since that is
            // not transient, it then goes through recordSuccess below.
            if (transport == null) {
                TransportLog.debug("Uploader", transportContext);
                response = BackendResponse.fatalError();
            } else {
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(((PersistedEvent) it.next()).getEvent());
                }
                // The client-metrics record rides in the same request, after the stored events.
                if (transportContext.shouldUploadClientMetrics()) {
                    arrayList.add(createRequest(transport));
                }
                response = transport.send(BackendRequest.builder().setEvents(arrayList).setExtras(transportContext.getExtras()).build());
            }
            // On a transient error the batch is marked failed, the next call time uses the wait
            // gathered so far, the next attempt is scheduled, and the loop stops.
            if (response.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
                final long nextCallOffset = j;
                this.synchronizationGuard.runCriticalSection(() -> {
                    this.eventStore.recordFailure(iterable);
                    this.eventStore.recordNextCallTime(transportContext, this.clock.getTime() + nextCallOffset);
                    return null;
                });
                this.retryScheduler.schedule(transportContext, attemptNumber + 1, true);
                return response;
            }
            // Every other status, including fatal error and invalid payload, is recorded through
            // recordSuccess.
            this.synchronizationGuard.runCriticalSection(() -> {
                this.eventStore.recordSuccess(iterable);
                return null;
            });
            if (response.getStatus() == BackendResponse.Status.OK) {
                // For example, OK responses asking for 500 and then 200 leave j at 500.
                j = Math.max(j, response.getNextRequestWaitMillis());
                if (transportContext.shouldUploadClientMetrics()) {
                    this.synchronizationGuard.runCriticalSection(() -> {
                        this.eventDropLogger.reset();
                        return null;
                    });
                }
            } else if (response.getStatus() == BackendResponse.Status.INVALID_PAYLOAD) {
                // Count the rejected events per transport name before recording them as dropped.
                final HashMap hashMap = new HashMap();
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    PersistedEvent storedEvent = (PersistedEvent) it2.next();
                    String transportName = storedEvent.getEvent().getTransportName();
                    // For example, two events for A and one for B give {A=2, B=1}.
                    if (!hashMap.containsKey(transportName)) {
                        hashMap.put(transportName, 1);
                    } else {
                        hashMap.put(transportName, Integer.valueOf(((Integer) hashMap.get(transportName)).intValue() + 1));
                    }
                }
                this.synchronizationGuard.runCriticalSection(() -> logDroppedEvents(hashMap));
            }
        }
        // Once nothing is pending, the next call time is now plus j.
        final long nextCallOffset = j;
        this.synchronizationGuard.runCriticalSection(() -> {
            this.eventStore.recordNextCallTime(transportContext, this.clock.getTime() + nextCallOffset);
            return null;
        });
        return response;
    }

    Boolean hasPendingEvents(UploadTarget target) {
        return this.eventStore.hasPendingEvents(target);
    }

    /**
     * Records one drop entry per transport name, with its count and the invalid-payload reason.
     */
    Object logDroppedEvents(Map map) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            this.eventDropLogger.recordDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    /**
     * Builds an event named GDT_CLIENT_METRICS whose payload is the drop logger's metrics as proto
     * bytes, stamps it with both clocks, and lets the backend decorate it.
     */
    public EventRecord createRequest(Backend transport) {
        ClientMetrics loggingBytes = this.synchronizationGuard.runCriticalSection(() -> this.eventDropLogger.loadMetrics());
        return transport.decorate(EventRecord.newBuilder().setEventMillis(this.clock.getTime()).setUptimeMillis(this.uptimeClock.getTime()).setTransportName("GDT_CLIENT_METRICS").setEncodedPayload(new EncodedPayload(PayloadEncoding.of("proto"), loggingBytes.toByteArray())).build());
    }
}
