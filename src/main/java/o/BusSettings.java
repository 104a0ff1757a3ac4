package o;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Settings read by the bus; defaults log and post both handler errors and unhandled events, match
 * supertypes, and share one cached thread pool across every instance.
 */
public class BusSettings {
    private static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();
    boolean throwHandlerErrors;
    List<HandlerIndex> handlerIndexes;
    ThreadBridge threadBridge;
    boolean skipIndex;
    LogSink logSink;
    boolean strictChecks;
    boolean logHandlerErrors = true;
    boolean logUnhandled = true;
    boolean postHandlerErrors = true;
    boolean postUnhandled = true;
    boolean matchSupertypes = true;
    ExecutorService executor = DEFAULT_EXECUTOR;

    BusSettings() {
    }

    // Falls back to the platform bridge when none was set explicitly.
    ThreadBridge getThreadBridge() {
        ThreadBridge bridge = this.threadBridge;
        if (bridge != null) {
            return bridge;
        }
        if (PlatformBridge.isAvailable()) {
            return PlatformBridge.get().threadBridge;
        }
        return null;
    }

    /**
     * Never returns null from here: a missing sink falls back to the shared default.
     */
    LogSink getLogSink() {
        LogSink sink = this.logSink;
        return sink == null ? LogSink.Defaults.get() : sink;
    }
}
