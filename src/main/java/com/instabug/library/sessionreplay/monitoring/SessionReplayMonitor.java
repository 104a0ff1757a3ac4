/*
 * Drives session replay monitoring from session, availability and event callbacks. After
 * construction, each entry point queues its work on the ordered executor under the single key
 * "sr-monitor-exec", so currentSessionId, isEnabled, currentSnapshot and eventSubscription are
 * changed only inside those tasks. When enabled, a session start points the directory factory at
 * the session id and starts the logger. It also subscribes once to screenshot analytics events,
 * initialises the directory and opens the data store session. Ending a session or disabling undoes
 * this, and events, logs, drop flags, errors and configuration snapshots are forwarded to the
 * monitoring logger.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;
import com.instabug.library.internal.filestore.InitDirectoryOperation;
import com.instabug.library.sessionreplay.monitoring.MonitoringDirectory.MonitoringDirectoryFactory;
import com.instabug.library.internal.filestore.OperationScopeBuilder;
import com.instabug.library.internal.filestore.ShutdownDirectoryOperation;
import com.instabug.library.internal.filestore.SpanSelector;
import com.instabug.library.logscollection.GarbageCollector;
import com.instabug.library.screenshot.analytics.AnalyticsEvent;
import com.instabug.library.screenshot.subscribers.ScreenshotsAnalyticsEventBus;
import com.instabug.library.sessionreplay.configurations.SessionReplaySettings;
import com.instabug.library.sessionreplay.model.SRRecord;
import com.instabug.library.util.extenstions.LogExtensionsKt;
import com.instabug.library.util.threading.OrderedExecutorService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SessionReplayMonitor implements MonitoringTracker {
    private final OrderedExecutorService executor;
    private final SessionMonitor<AnalyticsEvent> monitoringLogger;
    private final ScreenshotsAnalyticsEventBus analyticsEventBus;
    private final MonitoringDirectoryFactory directoryFactory;
    private IBGDisposable eventSubscription;
    /**
     * The directory last returned by the factory; it is refreshed each time the current span id is
     * set or cleared.
     */
    private MonitoringDirectory currentSnapshot;
    private final SessionDataStore dataStore;
    /**
     * Null when no session is running. It is kept while disabled so that enabling later can start
     * monitoring a session already under way.
     */
    private String currentSessionId;
    private boolean isEnabled;

    public SessionReplayMonitor(OrderedExecutorService executor, SessionMonitor<AnalyticsEvent> loggingMonitor,
                                SessionDataStore dataStore, MonitoringDirectoryFactory directoryFactory,
                                ScreenshotsAnalyticsEventBus screenshotsAnalyticsEventBus,
                                SessionReplaySettings configurationsProvider, GarbageCollector garbageCollector) {

        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(loggingMonitor, "loggingMonitor");
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(directoryFactory, "directoryFactory");
        Intrinsics.checkNotNullParameter(screenshotsAnalyticsEventBus, "screenshotsAnalyticsEventBus");
        Intrinsics.checkNotNullParameter(configurationsProvider, "configurationsProvider");
        Intrinsics.checkNotNullParameter(garbageCollector, "garbageCollector");

        this.executor = executor;
        this.monitoringLogger = loggingMonitor;
        this.dataStore = dataStore;
        this.directoryFactory = directoryFactory;
        this.analyticsEventBus = screenshotsAnalyticsEventBus;
        // The initial availability comes from the settings; afterwards only updateAvailability
        // changes it.
        this.isEnabled = configurationsProvider.isAvailable();

        // Directory creation and garbage collection run on the executor, not on the caller's
        // thread. A null directory leaves both currentSnapshot and the data store's directory
        // unset.
        executor.execute("sr-monitor-exec", () -> {
            MonitoringDirectory snapshot = (MonitoringDirectory) directoryFactory.invoke(); // create a new snapshot

            if (snapshot != null) { // keep the snapshot and hand it to the data store
                currentSnapshot = snapshot;
                dataStore.setDirectory(snapshot);
            }

            LogExtensionsKt.log("[Monitoring] Invoking garbage collector", "IBG-SR");
            garbageCollector.invoke();
        });
    }

    @Override
    public void onSessionStarted(final String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");

        executor.execute("sr-monitor-exec", () -> {

            currentSessionId = sessionId;

            LogExtensionsKt.log("[Monitoring] New session " + sessionId + " started", "IBG-SR");
            if (isEnabled) {
                startMonitoring(sessionId);
            }
        });
    }

    @Override
    public void onAvailabilityChanged(boolean isAvailable) {
        executor.execute("sr-monitor-exec", () -> updateAvailability(isAvailable));
    }

    /**
     * Runs on the executor. A repeated value returns early, so turning the feature on twice
     * doesn't start monitoring twice, and turning it off twice doesn't shut down twice.
     */
    private void updateAvailability(final boolean newAvailabilityValue) {

        String message = StringsKt.trimIndent("\n" +
                "            [Monitoring] Handling configurations:\n" +
                "            Current availability: " + isEnabled + "\n" +
                "            New availability: " + newAvailabilityValue + "\n" +
                "        ");
        LogExtensionsKt.log(message, "IBG-SR");

        // ignore an unchanged availability
        if (newAvailabilityValue == this.isEnabled) {
            return;
        }
        this.isEnabled = newAvailabilityValue;

        // target is either this or null, so the branch is simply a test of the new value.
        SessionReplayMonitor target = newAvailabilityValue ? this : null;
        if (target != null) { // if the feature turned on
            // and there's an ongoing session, start monitoring it
            if (currentSessionId != null) {
                startMonitoring(currentSessionId);
            }
        } else { // if the feature turned off, stop monitoring and release resources
            shutdownComponents();
        }
    }

    @Override
    public void onSessionEnded() {

        executor.execute("sr-monitor-exec", () -> {
            LogExtensionsKt.log("[Monitoring] Session ended", "IBG-SR");

            currentSessionId = null;

            if (isEnabled) {
                directoryFactory.setCurrentSpanId(null);
                currentSnapshot = (MonitoringDirectory) directoryFactory.invoke(); // get the refreshed snapshot

                dataStore.endSession();

                monitoringLogger.shutdown();
            }

        });
    }

    @Override
    public void onNewEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        executor.execute("sr-monitor-exec", () -> monitoringLogger.onNewEvent(event));
    }

    @Override
    public void onLogAdded(SRRecord record, int type) {
        Intrinsics.checkNotNullParameter(record, "log");

        executor.execute("sr-monitor-exec", () -> monitoringLogger.onLog(record, type));
    }

    @Override
    public void onDropCount(int eventFlag) {
        executor.execute("sr-monitor-exec", () -> monitoringLogger.onEventFlags(eventFlag));
    }

    @Override
    public void onDisabled() {
        executor.execute("sr-monitor-exec", () -> {
            LogExtensionsKt.log("[Monitoring] SR got disabled", "IBG-SR");

            currentSessionId = null; // reset the session

            shutdownComponents();
        });
    }

    @Override
    public void clearMonitoringData() {
        executor.execute("sr-monitor-exec", () -> {
            LogExtensionsKt.log("[Monitoring] Cleansing monitoring data", "IBG-SR");
            dataStore.clear();
        });
    }

    @Override
    public void onError(Throwable throwable) {
        executor.execute("sr-monitor-exec", () -> monitoringLogger.onThrowable(throwable));
    }

    /**
     * Called only from executor tasks. It sets the span id before refreshing currentSnapshot from
     * the factory. A null directory throws IllegalArgumentException after the logger has started
     * and the subscription exists. The data store session opens only after the directory has been
     * initialised.
     */
    private void startMonitoring(String sessionId) {
        LogExtensionsKt.log("[Monitoring] Initializing monitoring components", "IBG-SR");

        directoryFactory.setCurrentSpanId(sessionId);
        currentSnapshot = (MonitoringDirectory) directoryFactory.invoke(); // get refreshed snapshot

        monitoringLogger.startSession(sessionId);

        // Subscribes only once; a live subscription from an earlier session is kept.
        eventSubscription = eventSubscription == null
                ? analyticsEventBus.subscribe(this)
                : eventSubscription;

        MonitoringDirectory snapshot = currentSnapshot;
        if (snapshot == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        new OperationScopeBuilder<>(new InitDirectoryOperation())
                .onSpan(new SpanSelector())
                .execute(snapshot);
        dataStore.startSession(sessionId);
    }

    @Override
    public void onConfigurationsChanged(ConfigurationsSnapshot configurations) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");

        executor.execute("sr-monitor-exec", () -> monitoringLogger.onConfigurations(configurations));
    }

    /**
     * Nulling the field lets the next startMonitoring subscribe again.
     */
    private void disposeSubscription() {
        if (eventSubscription != null) {
            eventSubscription.dispose();
        }
        eventSubscription = null;
    }

    /**
     * Steps run in order: logger, subscription, then a blocking wait on the data store's shutdown
     * future. Only after that is the directory refreshed with no span and shut down. Any failure,
     * including the checked exceptions from get(), is rethrown unwrapped.
     */
    private void shutdownComponents() {
        try {
            LogExtensionsKt.log("[Monitoring] Shutting down monitoring components", "IBG-SR");

            monitoringLogger.shutdown();

            disposeSubscription();

            // wait for the data store to shut down
            dataStore.shutdown().get();

            directoryFactory.setCurrentSpanId(null);
            currentSnapshot = (MonitoringDirectory) directoryFactory.invoke();

            if (currentSnapshot != null) {
                new ShutdownDirectoryOperation().invoke(currentSnapshot);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked at runtime, so checked exceptions such as
        // InterruptedException or ExecutionException pass through without a throws clause on the
        // caller.
        throw (T) thrown;
    }
}
