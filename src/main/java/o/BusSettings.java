/*
 * Holds the settings for a greenrobot EventBus-style bus: flags for handler errors and unhandled
 * events, supertype matching, subscriber indexes, a main-thread bridge, a logger and an executor.
 * Callers should read the bridge and logger through the two getters, which resolve unset fields at
 * call time.
 */
package o;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.android.AndroidComponents;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BusSettings {
    /**
     * One cached thread pool shared by every instance left on the default; it creates threads on
     * demand and reuses idle ones.
     */
    private static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();
    boolean throwHandlerErrors;
    List<SubscriberInfoIndex> handlerIndexes;
    MainThreadSupport threadBridge;
    boolean skipIndex;
    Logger logSink;
    boolean strictChecks;
    /**
     * These five flags start true; throwHandlerErrors, skipIndex and strictChecks start false.
     */
    boolean logHandlerErrors = true;
    boolean logUnhandled = true;
    boolean postHandlerErrors = true;
    boolean postUnhandled = true;
    boolean matchSupertypes = true;
    ExecutorService executor = DEFAULT_EXECUTOR;

    BusSettings() {
    }

    // Falls back to the Android components' main thread support when none was set explicitly.
    MainThreadSupport getThreadBridge() {
        MainThreadSupport bridge = this.threadBridge;
        if (bridge != null) {
            return bridge;
        }
        if (AndroidComponents.areAvailable()) {
            return AndroidComponents.get().defaultMainThreadSupport;
        }
        // Null when no bridge was set and Android components are unavailable, so callers must
        // allow for no main thread.
        return null;
    }

    /**
     * The fallback logger is not stored, so each call without an explicit sink resolves the
     * default again.
     */
    Logger getLogSink() {
        Logger sink = this.logSink;
        return sink == null ? Logger.Default.get() : sink;
    }
}
