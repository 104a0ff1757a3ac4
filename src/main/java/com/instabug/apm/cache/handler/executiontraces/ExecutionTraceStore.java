package com.instabug.apm.cache.handler.executiontraces;

import com.instabug.apm.cache.model.ExecutionTrace;

/**
 * The execution traces stored while no APM session was running (dangling traces).
 */
public interface ExecutionTraceStore {
    /**
     * Whether the trace was stored.
     */
    boolean insertExecutionTrace(ExecutionTrace executionTrace);

    void clearAll();

    /**
     * Removes the dangling traces that started before every stored session, which no session
     * still to be sent can take.
     */
    void clearSynced();
}
