/*
 * Static facade over Instabug. init records a master switch and three feature switches, and only
 * when the master switch is on does it build the client; each is*Enabled check needs both the
 * master switch and its own. The trace calls share two maps, so an end that arrives before its
 * start is queued and applied right after that start. Exceptions the library throws inside these
 * calls are caught and dropped.
 */
package o;

import android.app.Application;

import com.garmeza.react.InstaBugInvocationEvent;
import com.garmeza.react.InstabugCustomTrace;
import com.instabug.apm.APM;
import com.instabug.bug.BugReporting;
import com.instabug.crash.CrashReporting;
import com.instabug.crash.models.IBGNonFatalException;
import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor;
import com.instabug.library.ui.onboarding.WelcomeMessage;
import com.instabug.reactlibrary.RNInstabug;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;

public final class Utils {

    private Utils() {
    }

    /**
     * The flags are stored even when bpfEnabled is false, but every is*Enabled check ANDs with
     * enabled, so nothing is reported in that case.
     */
    public static void init(
            Application application,
            String token,
            InstaBugInvocationEvent invocationEvent,
            Map<String, String> userInfo,
            String codePushVersion,
            boolean flagBpfEventsEnabled,
            boolean flagABpfNetworkEnabled,
            boolean qaBpfCrashEnabled,
            boolean bpfEnabled,
            boolean showShakeModal) {
        Preconditions.checkNotNull(application, "application");
        Preconditions.checkNotNull(token, "token");
        Preconditions.checkNotNull(invocationEvent, "invocationEvent");
        Preconditions.checkNotNull(userInfo, "userInfo");

        enabled = bpfEnabled;
        flagC = flagBpfEventsEnabled;
        networkEnabled = flagABpfNetworkEnabled;
        crashEnabled = qaBpfCrashEnabled;
        try {
            if (bpfEnabled) {
                // Attributes accumulate across calls: keys from an earlier init stay unless
                // overwritten. Every non-fatal report carries this map.
                userAttributes.putAll(userInfo);
                new RNInstabug.Builder(application, token)
                        .setInvocationEvents(toInvocationEvent(showShakeModal))
                        .setCodePushVersion(codePushVersion == null ? "null" : codePushVersion)
                        .build();

                // With shake off, the invocation is NONE and bug reporting is switched to
                // disabled. With shake on, bug reporting state is left untouched.
                setBugReportingEnabled(showShakeModal);
                BugReporting.setOptions(2);
                Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED);
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Worked case: end(X) before begin(X) puts X in pendingEnds. begin(X) then starts the flow,
     * marks X started and calls endTrace, which ends it at once and clears both entries.
     */
    public final void startTrace(InstabugCustomTrace traceName) {
        Preconditions.checkNotNull(traceName, "traceName");
        try {
            if (enabled) {
                APM.startFlow(traceName.name());
                // This must come before endTrace. If X were not yet marked as started, the queued
                // end would be queued again instead of reaching APM.endFlow.
                startedTraces.put(traceName, true);
                endTrace(traceName);
            }
        } catch (Throwable t) {
        }
    }


    /** Ends the trace (endFlow), as the ML runtime's module calls it. */
    public final void stopTrace(InstabugCustomTrace traceName) {
        endFlow(traceName);
    }

    /** Starts the trace (startTrace), as feature compute calls it. */
    public final void start(InstabugCustomTrace traceName) {
        startTrace(traceName);
    }

    /** Ends the trace (endFlow), as feature compute calls it. */
    public final void stop(InstabugCustomTrace traceName) {
        endFlow(traceName);
    }

    /** Starts the trace (startTrace), as the React modules call it. */
    public static void begin(InstabugCustomTrace traceName) {
        INSTANCE.startTrace(traceName);
    }

    /** Ends the trace, or queues its end until it starts (endFlow), as the React modules call it. */
    public static void end(InstabugCustomTrace traceName) {
        endFlow(traceName);
    }

    public static void endTrace(InstabugCustomTrace traceName) {
        Preconditions.checkNotNull(traceName, "traceName");
        // Only a queued end triggers anything; a plain start passes through.
        if(pendingEnds.containsKey(traceName)){
            endFlow(traceName);
            // The entry is dropped even when endFlow did nothing, so a queued end is used at most
            // once.
            pendingEnds.remove(traceName);
        }
    }

    /**
     * With the master switch off, nothing is ended or queued. Repeated ends before a start
     * collapse into one map entry. An end after a completed trace queues again and will end the
     * next start.
     */
    public static void endFlow(InstabugCustomTrace traceName) {
        Preconditions.checkNotNull(traceName, "traceName");
        try {
            if (enabled) {
                if(startedTraces.containsKey(traceName)) {
                    APM.endFlow(traceName.name());
                    startedTraces.remove(traceName);
                } else {
                    // Not started yet: ended once startTrace runs for it
                    pendingEnds.put(traceName,true);
                }
            }
        } catch (Throwable t) {
        }
    }

    private static InstabugInvocationEvent toInvocationEvent(boolean enabled) {
        if (enabled) {
            return InstabugInvocationEvent.SHAKE;
        }
        return InstabugInvocationEvent.NONE;
    }


    private static void setBugReportingEnabled(boolean enabled) {
        if (!enabled) {
            BugReporting.setState(Feature.State.DISABLED);
        }
    }


    public static void reportNonFatal(Throwable throwable) {
        Preconditions.checkNotNull(throwable, "throwable");
        try {
            // Reports go out only when both the master and crash switches are on, at CRITICAL
            // level, with the attributes collected by init.
            if (isCrashEnabled()) {
                IBGNonFatalException data = new IBGNonFatalException.Builder(throwable)
                        .setUserAttributes(userAttributes)
                        .setLevel(IBGNonFatalException.Level.CRITICAL)
                        .build();

                CrashReporting.report(data);
            }
        } catch (Throwable t) {
        }
    }

    public static final boolean isCrashEnabled() {
        return enabled && crashEnabled;
    }

    public static final boolean isNetworkEnabled() {
        return enabled && networkEnabled;
    }

    public static final boolean isEventsEnabled() {
        return enabled && flagC;
    }

    /**
     * Returns null when network logging is off or the interceptor cannot be built, so callers must
     * skip null before adding it to an OkHttp client.
     */
    public static final Interceptor getNetworkInterceptor() {
        if (isNetworkEnabled()) {
            try {
                NetworkLogListener listener = snapshot -> listener(snapshot);
                InstabugOkhttpInterceptor networkInterceptor = new InstabugOkhttpInterceptor(listener);
                return (Interceptor) networkInterceptor;
            } catch (Throwable t) {
                return null;
            }
        }
        return null;
    }

    // Strips bodies, response headers and sensitive request headers before the log is sent
    private static final NetworkLogSnapshot listener(NetworkLogSnapshot networkLog) {
        Preconditions.checkNotNull(networkLog, "networkLog");
        // Bodies become empty text and response headers become an empty map, not null.
        networkLog.setRequestBody("");
        networkLog.setResponse("");
        networkLog.setResponseHeaders(new HashMap<>());

        Map<String, String> headers = networkLog.getRequestHeaders();
        if (headers != null) {
            // This works on a copy, so the map the snapshot returned is not changed in place; the
            // copy then replaces it.
            Map<String, String> modifiedMap = new HashMap<>(headers);
            modifiedMap.remove("a1");
            modifiedMap.remove("ek1");
            modifiedMap.remove("ek2");
            modifiedMap.remove("guest-id");
            modifiedMap.remove("Authorization");
            networkLog.setRequestHeaders(modifiedMap);
        }


        return networkLog;
    }

    public static void logUserEvent(String eventIdentifier) {
        Preconditions.checkNotNull(eventIdentifier, "eventIdentifier");
        try {
            // Events are logged only when both the master and events switches are on.
            if (isEventsEnabled()) {
                Instabug.logUserEvent(eventIdentifier);
            }
        } catch (Throwable t) {
        }
    }

    /** Set while the device id may not be replaced by one a deep link carries. */
    public static boolean deviceIdLocked;

    /** The link's query parameter of that name, decoded; null when the link has none or does not parse. */
    public static String getQueryParameter(String url, String name) {
        try {
            // Example: a null url makes parse throw NullPointerException, and a non-hierarchical
            // link such as mailto:x makes getQueryParameter throw UnsupportedOperationException.
            // Both are caught and yield null.
            return android.net.Uri.parse(url).getQueryParameter(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Same test as isNullOrEmpty: true for null or zero length; whitespace counts as content.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** Whether one of the link's path segments is exactly the given one. */
    public static boolean containsSegment(java.util.List<String> segments, String segment) {
        // A null list gives false instead of throwing. Segments compare with equals, so case must
        // match exactly.
        return segments != null && segments.contains(segment);
    }

    /** The in-app web view opening the page under the title. */
    public static com.app.dream11.model.FlowState webViewState(String url, String title) {
        // Extras go under the keys url and title, which any reader of this state has to look up.
        com.app.dream11.model.FlowState state = new com.app.dream11.model.FlowState(com.app.dream11.utils.FlowStates.WEBVIEW);
        state.putExtra("url", url);
        state.putExtra("title", title);
        return state;
    }

    /**
     * The static begin reaches the instance method startTrace through this object.
     */
    public static final Utils INSTANCE = new Utils();
    /**
     * All switches default to false, so until init runs every gate reports disabled.
     */
    private static boolean enabled;
    private static boolean flagC;
    private static boolean networkEnabled;
    private static boolean crashEnabled;
    private static final HashMap<String, String> userAttributes = new HashMap<>();
    /**
     * Keys are traces begun but not yet ended. The value is always true; only the key's presence
     * matters.
     */
    private static HashMap<InstabugCustomTrace, Boolean> startedTraces = new HashMap<>();
    /**
     * Keys are traces whose end came before their start; endTrace consumes them.
     */
    private static HashMap<InstabugCustomTrace, Boolean> pendingEnds = new HashMap<>();
}
