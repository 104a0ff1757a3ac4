package com.instabug.apm.handler.executiontraces;

import com.instabug.apm.cache.model.ExecutionTrace;

import java.util.List;

/**
 * The app's custom execution traces: stored under the running APM session (or kept aside when
 * none runs), read back per session and cleared.
 */
public interface ExecutionTracesTracker {
    List<ExecutionTrace> getExecutionTraces(String sessionId);

    boolean insertExecutionTrace(ExecutionTrace executionTrace);

    void clearAll();

    void clearSynced();
}
