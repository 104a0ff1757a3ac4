package com.instabug.apm.cache.handler.executiontraces;

import com.instabug.apm.cache.model.ExecutionTrace;

import java.util.List;

/**
 * The execution traces stored under APM sessions.
 */
public interface ExecutionTracesCache {
    /**
     * The session's traces, oldest first; empty when there are none.
     */
    List<ExecutionTrace> getExecutionTraces(String sessionId);

    /**
     * Whether the trace was stored under the session.
     */
    boolean insertExecutionTrace(String sessionId, ExecutionTrace executionTrace);

    /**
     * How many traces the session holds, counting no more than the given maximum.
     */
    int getTraceCount(String sessionId, long maxExecutionTraces);

    /**
     * Keeps only the newest traces of all sessions, as many as the retention gives.
     */
    void deleteTraces(long executionTracesRetention);

    void clearAll();

    /**
     * Removes the traces of sessions that are no longer stored, which have been sent.
     */
    void clearSynced();
}
