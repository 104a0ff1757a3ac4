package com.instabug.apm.handler.executiontraces;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceStore;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTracesCache;
import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.cache.model.ExecutionTrace;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.handler.session.SessionHandler2;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.model.common.Session;

import java.util.List;

/**
 * Writes traces into the current session when there is one, and otherwise into a separate store
 * that has no session meta data.
 */
public class ExecutionTracesHandler implements ExecutionTracesTracker {
    private ExecutionTracesCache tracesCache;
    private ExecutionTraceStore executionTracesCache;
    private InternalLogger logger;
    private SessionHandler2 sessionHandler;
    private SessionMetaDataCacheHandler sessionCache;
    private ApmConfiguration configurations;

    public ExecutionTracesHandler() {
        tracesCache = ServiceLocator.getExecutionTracesCache();
        executionTracesCache = ServiceLocator.getExecutionTraceStore();
        logger = ServiceLocator.getApmLogger();
        sessionHandler = ServiceLocator.getSessionHandler();
        sessionCache = ServiceLocator.getSessionMetaDataCacheHandler();
        configurations = ServiceLocator.getApmConfiguration();
    }

    /**
     * Get list of Traces cached for a specific session
     *
     * @param sessionId session id to filter Trace by
     */
    @NonNull
    @Override
    public List<ExecutionTrace> getExecutionTraces(@NonNull String sessionId) {
        return tracesCache.getExecutionTraces(sessionId);
    }

    /**
     * Inserts the given trace into the current session, or into the separate store
     * when there is no current session
     *
     * @param executionTrace {@link ExecutionTrace} trace to insert
     *
     * @return true if the trace was inserted, else false
     */
    @WorkerThread
    @Override
    public boolean insertExecutionTrace(@NonNull ExecutionTrace executionTrace) {
        Session session = sessionHandler.getCurrentSession();

        // Current session exists: insert trace into it
        if (session != null) {
            boolean isInserted = tracesCache.insertExecutionTrace(session.getId(), executionTrace);

            if (isInserted) {
                if (sessionCache != null) {
                    // The raw count goes up by one first; the capped count below then overwrites
                    // the traces count.
                    sessionCache.incrementExecutionTraceCount(session.getId(), 1);

                    // Counts this session's traces with the configured per-session maximum as the
                    // limit.
                    int traceCount = getTraceCount(session.getId(), configurations.getMaxExecutionTraces());
                    if (traceCount > 0) {
                        sessionCache.updateTracesCount(session.getId(), traceCount);
                    }
                }
                // Retention cleanup runs only after a successful insert, and whether or not
                // sessionCache exists.
                deleteTraces(configurations.getExecutionTracesRetention());
            } else {
                logger.logWarning("Session meta data was not updated. Failed to insert custom trace " + executionTrace.getName());
            }

            return isInserted;

            // No current session
        } else {
            // No session meta data is touched on this path, because there is no session to attach
            // counts to.
            return executionTracesCache.insertExecutionTrace(executionTrace);
        }
    }

    /**
     * Clears all stored Traces from DB and session meta data cache
     */
    @Override
    public void clearAll() {
        tracesCache.clearAll();
        executionTracesCache.clearAll();
        // Both stores are emptied before the counts are reset, so the counts never point at rows
        // that are gone.
        if (sessionCache != null)
            sessionCache.resetTraceCounts();
    }

    /**
     * Gets number of traces cached for a specific session
     *
     * @param sessionId session id to filter Traces by
     * @param maxExecutionTraces max number of execution traces allowed per session
     *
     * @return number of Traces cached
     */
    private int getTraceCount(String sessionId, long maxExecutionTraces) {
        return tracesCache.getTraceCount(sessionId, maxExecutionTraces);
    }

    /**
     * Deletes old traces from db based on the retention
     *
     * @param executionTracesRetention execution traces retention from configuration
     *
     */
    public void deleteTraces(long executionTracesRetention) {
        tracesCache.deleteTraces(executionTracesRetention);
    }

    /**
     * Deletes synced Traces from DB(cache)
     */
    @Override
    public void clearSynced() {
        tracesCache.clearSynced();
        // Synced traces are removed from both the session cache and the separate store.
        executionTracesCache.clearSynced();
    }
}
