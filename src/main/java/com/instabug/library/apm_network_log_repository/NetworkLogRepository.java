package com.instabug.library.apm_network_log_repository;

import com.instabug.apm.networkinterception.APMNetworkLogWrapper;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.apmokhttplogger.model.NetworkLogWrapper;
import com.instabug.library.apmokhttplogger.model.OkHttpApmNetworkLog;
import com.instabug.library.diagnostics.IBGDiagnostics;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;

import okhttp3.Call;

/**
 * Keeps one shared network log per OkHttp Call and counts how many callers hold it. The log is
 * finished and dropped only when the last caller ends it.
 */
public final class NetworkLogRepository implements ApmNetworkLogRepository {
    private final Function0 sanitizerProvider;
    private final Map callLogs;

    public NetworkLogRepository(Function0 sanitizerProvider) {
        this.sanitizerProvider = sanitizerProvider;
        // Weak keys let an entry disappear once its Call is no longer referenced elsewhere.
        // The map is wrapped so single operations are synchronized; the locks below are per Call.
        this.callLogs = Collections.synchronizedMap(new WeakHashMap());
    }

    /**
     * @param call which is tracking network log info
     * @return NetworkLogWrapper related to this call
     * Create a new network log for the @param call and link it to the current call.
     */

    private final OkHttpApmNetworkLog createLog(Call call) {
        // The defaults mask of 1 makes the wrapper create its own TimedNetworkLog, and the count
        // starts at 1 for this first caller.
        NetworkLogWrapper log = new NetworkLogWrapper(null, 1, null);
        callLogs.put(call, new CallTracker(log, 1));
        return log;
    }

    /**
     * @param tracker that hold the callers count
     * @return NetworkLogWrapper related to this call
     * <p>
     * Search for the associated network log with this {@param tracker}.
     * And increment it's caller count.
     */

    private final OkHttpApmNetworkLog acquireLog(CallTracker tracker) {
        tracker.setCallersCount(tracker.getCallersCount() + 1);
        tracker.getCallersCount();
        return tracker.getNetworkLog();
    }


    /**
     * @param call       whose network log is finished
     * @param networkLog the network log associated with the @param call
     * @param error      the error to record on the network log, if any
     *                   <p>
     *                   Records the @param error on the network log and
     *                   removes the network log associated to the @param call
     */

    private final void finishLog(Call call, NetworkLogWrapper networkLog, Exception error) {
        // Records the error, which may be null, using a sanitizer fetched fresh on each finish.
        // The entry is removed afterwards, so a later startLog on the same Call begins a new log.
        networkLog.insert(error, (Sanitizer) sanitizerProvider.invoke());
        callLogs.remove(call);
    }


    @Override
    public OkHttpApmNetworkLog startLog(Call call) {
        // Each Call is its own lock, so start, end and lookups for the same call are serialized,
        // while different calls run in parallel.
        synchronized (call) {
            // Get the corresponding network log for the associated call
            CallTracker tracker = (CallTracker) (callLogs.get(call));
            OkHttpApmNetworkLog networkLog;

            // check for any network log associated with call if there is not any
            if (tracker != null) {
                networkLog = acquireLog(tracker);
            } else {
                networkLog = createLog(call);
            }
            return networkLog;
        }
    }


    @Override
    public void endLog(Call call, Exception error) {
        synchronized (call) {
            // Get the corresponding network log for any associated call
            CallTracker tracker = (CallTracker) (callLogs.get(call));

            // if there is a log associated to the call.
            if (tracker != null) {
                // Example: two startLog calls give a count of 2. The first endLog lowers it to 1,
                // and the second finishes the log.
                if (tracker.getCallersCount() > 1) {
                    // If there is more than one object has access for the log.
                    // will decrement number of access to the shared log.
                    tracker.setCallersCount(tracker.getCallersCount() - 1);
                    tracker.getCallersCount();
                } else if (tracker.getCallersCount() == 1) {
                    // The call tracker with the associated call is not longer needed.
                    finishLog(call, tracker.getNetworkLog(), error);
                } else {
                    // Unexpected network call status
                    reportError("Illegal NetworkLog callers count: " + tracker.getCallersCount());
                }
            } else {
                // No log associated with this call
                reportError("Ending NetworkLog without starting it");
            }
        }
    }

    @Override
    public List getInjectableHeader(Call call, String generatedNetworkId) {
        synchronized (call) {
            CallTracker tracker = (CallTracker) (callLogs.get(call));
            APMNetworkLogWrapper networkLogWrapper;
            // If there is a log associated to the call.
            if (tracker != null && (networkLogWrapper = tracker.getNetworkLog()) != null) {
                return networkLogWrapper.getInjectableHeader(generatedNetworkId);
            }
        }
        // No log associated with this call
        return null;
    }

    @Override
    public OkHttpApmNetworkLog getLog(Call call) {
        synchronized (call) {
            CallTracker tracker = (CallTracker) (callLogs.get(call));
            NetworkLogWrapper networkLog = null;
            // If there is a log associated to the call.
            if (tracker != null) {
                networkLog = tracker.getNetworkLog();
            }
            return networkLog;
        }
    }

    private final void reportError(String msg) {
        // Report error to SDK diagnostics
        IBGDiagnostics.reportNonFatal(new IllegalStateException(msg), msg);
    }

}
