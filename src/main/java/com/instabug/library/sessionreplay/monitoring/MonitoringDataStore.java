/*
 * Persists session replay monitoring analytics into per-span files and serves reads, deletions and
 * cleanup over them. Every public call is queued on one OrderedExecutorService under the key
 * sr-monitoring-store-exec, and the operationsDirectory field is read and replaced only inside
 * those tasks. Until initialize or startSpan assigns it, operationsDirectory is null. startSpan
 * points the directory at a new span and creates its session file. store goes through a Throttler
 * with a 3000 ms window, while flush writes without throttling. closeSpan and shutdown detach the
 * current span, and shutdown also deletes the spans that its selector picks.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.CleanupSpansSelector;
import com.instabug.library.internal.filestore.CreateNewFile;
import com.instabug.library.internal.filestore.CurrentSpanSelector;
import com.instabug.library.internal.filestore.DataAggregator;
import com.instabug.library.internal.filestore.DeleteOperation;
import com.instabug.library.internal.filestore.MatchingIDSpanSelector;
import com.instabug.library.internal.filestore.MultiSpansSelector;
import com.instabug.library.internal.filestore.OperationScopeBuilder;
import com.instabug.library.internal.filestore.OperationsDirectory;
import com.instabug.library.internal.filestore.ReadJSONFromFile;
import com.instabug.library.internal.filestore.ShutdownSpansSelector;
import com.instabug.library.internal.filestore.WriteToFile;
import com.instabug.library.util.ThrottleAction;
import com.instabug.library.util.Throttler;
import com.instabug.library.util.threading.OrderedExecutorService;
import com.instabug.library.util.extenstions.LogExtensionsKt;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MonitoringDataStore implements SessionDataStore {
    private final OrderedExecutorService executor;
    /**
     * Created once in the constructor and shared by the throttled and direct paths, so every write
     * goes through scheduleFlush and flushToStore.
     */
    private final ThrottleAction flushAction;
    /**
     * Current directory view. It is replaced from the factory whenever the span id changes, so
     * later operations act on the span that was current when they run.
     */
    private MonitoringDirectory operationsDirectory;
    /**
     * Holds the current span id; invoke builds a directory view for whatever id it holds at that
     * moment.
     */
    private final MonitoringDirectory.MonitoringDirectoryFactory opsDirectoryFactory;
    private final Throttler throttler;

    public MonitoringDataStore(OrderedExecutorService executor, Throttler throttler, MonitoringDirectory.MonitoringDirectoryFactory opsDirectoryFactory) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(throttler, "throttler");
        Intrinsics.checkNotNullParameter(opsDirectoryFactory, "opsDirectoryFactory");
        this.executor = executor;
        this.throttler = throttler;
        this.opsDirectoryFactory = opsDirectoryFactory;
        // The action only queues work, so the write runs on the executor whichever thread invokes
        // it.
        this.flushAction = data -> {
            scheduleFlush(MonitoringDataStore.this, (SessionReplayAnalytics) data);
        };
    }

    private static final void scheduleFlush(final MonitoringDataStore this$0, final SessionReplayAnalytics data) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(data, "data");
        this$0.executor.execute("sr-monitoring-store-exec", new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                MonitoringDataStore.flushToStore(data, this$0);
            }
        });
    }

    @Override // com.instabug.library.sessionreplay.monitoring.SessionDataStore
    public Future initialize(OperationsDirectory directory) {
        return initialize((MonitoringDirectory) directory);
    }

    public void throttleFlush(final SessionReplayAnalytics log) {
        Intrinsics.checkNotNullParameter(log, "log");
        // Moving onto the executor first means the throttle call itself is made from an executor
        // task.
        this.executor.execute("sr-monitoring-store-exec", new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                MonitoringDataStore.throttleFlushAction(MonitoringDataStore.this, log);
            }
        });
    }

    public static final void throttleFlushAction(MonitoringDataStore this$0, SessionReplayAnalytics log) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(log, "$log");
        // Passes the log to the throttler with a 3000 ms window; the throttler decides when
        // flushAction runs.
        this$0.throttler.throttle(this$0.flushAction, log, 3000L);
    }

    @Override // com.instabug.library.sessionreplay.monitoring.SessionDataStore
    public void store(Object data) {
        // store takes the throttled path; a data object that is not SessionReplayAnalytics fails
        // the cast on the caller's thread.
        throttleFlush((SessionReplayAnalytics) data);
    }

    public Future initialize(final MonitoringDirectory operationsDirectory) {
        Intrinsics.checkNotNullParameter(operationsDirectory, "operationsDirectory");
        // Returns a Future, so callers can wait until the directory is set before relying on later
        // operations.
        return this.executor.submit("sr-monitoring-store-exec", new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                return MonitoringDataStore.initializeStore(MonitoringDataStore.this, operationsDirectory);
            }
        });
    }

    @Override // com.instabug.library.sessionreplay.monitoring.SessionDataStore
    public void startSpan(final String spanId) {
        Intrinsics.checkNotNullParameter(spanId, "spanId");
        this.executor.execute("sr-monitoring-store-exec", new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                MonitoringDataStore.startSpanData(spanId, MonitoringDataStore.this);
            }
        });
    }

    @Override // com.instabug.library.sessionreplay.monitoring.SessionDataStore
    public void closeSpan() {
        this.executor.execute("sr-monitoring-store-exec", new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                MonitoringDataStore.endRunningSpan(MonitoringDataStore.this);
            }
        });
    }

    @Override // com.instabug.library.sessionreplay.monitoring.SessionDataStore
    public void flush(final SessionReplayAnalytics data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.executor.execute("sr-monitoring-store-exec", new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                MonitoringDataStore.invokeFlushAction(MonitoringDataStore.this, data);
            }
        });
    }

    @Override // com.instabug.library.sessionreplay.monitoring.SessionDataStore
    public Future shutdown() {
        return this.executor.submit("sr-monitoring-store-exec", new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                return MonitoringDataStore.shutdownStore(MonitoringDataStore.this);
            }
        });
    }

    @Override // com.instabug.library.sessionreplay.monitoring.SessionDataStore
    public Future readSpans(final DataAggregator aggregator, final MultiSpansSelector spansSelector) {
        Intrinsics.checkNotNullParameter(aggregator, "aggregator");
        Intrinsics.checkNotNullParameter(spansSelector, "spansSelector");
        return this.executor.submit("sr-monitoring-store-exec", new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                return MonitoringDataStore.readSpansData(aggregator, spansSelector, MonitoringDataStore.this);
            }
        });
    }

    @Override // com.instabug.library.sessionreplay.monitoring.SessionDataStore
    public void deleteSpans(final MultiSpansSelector spansSelector) {
        Intrinsics.checkNotNullParameter(spansSelector, "spansSelector");
        this.executor.execute("sr-monitoring-store-exec", new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                MonitoringDataStore.deleteSpansData(spansSelector, MonitoringDataStore.this);
            }
        });
    }

    @Override // com.instabug.library.sessionreplay.monitoring.SessionDataStore
    public Future clear() {
        return this.executor.submit("sr-monitoring-store-exec", new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                return MonitoringDataStore.clearStorage(MonitoringDataStore.this);
            }
        });
    }

    private static final void invokeFlushAction(MonitoringDataStore this$0, SessionReplayAnalytics data) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        this$0.flushAction.invoke(data);
    }

    private static final Boolean shutdownStore(MonitoringDataStore this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LogExtensionsKt.logDebug("[Monitoring] Shutting down data store", "IBG-SR");
        // Deletes the spans chosen by ShutdownSpansSelector from the directory as it stood, then
        // clears the span id and rebuilds the view with no current span.
        new OperationScopeBuilder(new DeleteOperation()).onMultiSpans(new ShutdownSpansSelector()).execute(this$0.operationsDirectory);
        this$0.opsDirectoryFactory.setCurrentSpanId(null);
        this$0.operationsDirectory = this$0.opsDirectoryFactory.invoke();
        return Boolean.TRUE;
    }

    private static final Boolean initializeStore(MonitoringDataStore this$0, MonitoringDirectory operationsDirectory) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(operationsDirectory, "$operationsDirectory");
        LogExtensionsKt.logDebug("[Monitoring] Initializing data store", "IBG-SR");
        // Only stores the directory; nothing is created on disk here.
        this$0.operationsDirectory = operationsDirectory;
        return Boolean.TRUE;
    }

    private static final Boolean clearStorage(MonitoringDataStore this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LogExtensionsKt.logDebug("[Monitoring] Cleansing data store", "IBG-SR");
        // CleanupSpansSelector decides what is removed; the current directory and span id are left
        // unchanged.
        new OperationScopeBuilder(new DeleteOperation()).onMultiSpans(new CleanupSpansSelector()).execute(this$0.operationsDirectory);
        return Boolean.TRUE;
    }

    private static final void deleteSpansData(MultiSpansSelector spansSelector, MonitoringDataStore this$0) {
        Intrinsics.checkNotNullParameter(spansSelector, "$spansSelector");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LogExtensionsKt.logDebug("[Monitoring] Deleting multi spans data from data store", "IBG-SR");
        new OperationScopeBuilder(new DeleteOperation()).onMultiSpans(spansSelector).execute(this$0.operationsDirectory);
    }

    private static final List readSpansData(DataAggregator aggregator, MultiSpansSelector spansSelector, MonitoringDataStore this$0) {
        Intrinsics.checkNotNullParameter(aggregator, "$aggregator");
        Intrinsics.checkNotNullParameter(spansSelector, "$spansSelector");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LogExtensionsKt.logDebug("[Monitoring] Retrieving multi spans data from data store", "IBG-SR");
        // The session file of each selected span is read as JSON, and the aggregator combines the
        // results.
        List list = (List) new OperationScopeBuilder(new ReadJSONFromFile(new SessionFileSelector(), aggregator)).onMultiSpans(spansSelector).execute(this$0.operationsDirectory);
        // A null result becomes an empty list, so callers never receive null.
        return list == null ? CollectionsKt.emptyList() : list;
    }

    public static final void startSpanData(String spanId, MonitoringDataStore this$0) {
        Intrinsics.checkNotNullParameter(spanId, "$spanId");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LogExtensionsKt.logDebug("[Monitoring] Data store is starting a new span " + spanId + '.', "IBG-SR");
        // The span id must be set on the factory before invoke, so that the rebuilt view and the
        // CurrentSpanSelector below refer to the new span when its session file is created.
        this$0.opsDirectoryFactory.setCurrentSpanId(spanId);
        this$0.operationsDirectory = this$0.opsDirectoryFactory.invoke();
        new OperationScopeBuilder(new CreateNewFile(new SessionFileSelector())).onSpan(new CurrentSpanSelector()).execute(this$0.operationsDirectory);
    }

    public static final void endRunningSpan(MonitoringDataStore this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LogExtensionsKt.logDebug("[Monitoring] Data store's running span is being ended.", "IBG-SR");
        this$0.opsDirectoryFactory.setCurrentSpanId(null);
        // Same detach step as shutdown, but no files are deleted.
        this$0.operationsDirectory = this$0.opsDirectoryFactory.invoke();
    }

    public static final void flushToStore(SessionReplayAnalytics data, MonitoringDataStore this$0) {
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LogExtensionsKt.logDebug("[Monitoring] Flushing monitoring data to data store", "IBG-SR");
        // The target span is chosen by MatchingIDSpanSelector from the analytics' session id, not
        // by CurrentSpanSelector.
        new OperationScopeBuilder(new WriteToFile(new SessionFileSelector(), data)).onSpan(new MatchingIDSpanSelector(data.getSessionId())).execute(this$0.operationsDirectory);
    }
}
