package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.DataAggregator;
import com.instabug.library.internal.filestore.MultiSpansSelector;
import com.instabug.library.internal.filestore.OperationsDirectory;

import java.util.concurrent.Future;

/**
 * The store of the session replay monitoring data: one span a session, in the directory it is
 * given. The session-named calls are the span calls under the monitor's names.
 */
public interface SessionDataStore {
    Future initialize(OperationsDirectory directory);

    /** Stores the data; writes may be merged. */
    void store(Object data);

    void startSpan(String spanId);

    void closeSpan();

    /** Writes the data right away. */
    void flush(SessionReplayAnalytics data);

    Future shutdown();

    /** The aggregated data of each span that the selector picks. */
    Future readSpans(DataAggregator aggregator, MultiSpansSelector spansSelector);

    void deleteSpans(MultiSpansSelector spansSelector);

    Future clear();

    default void setDirectory(OperationsDirectory directory) {
        initialize(directory);
    }

    default void startSession(String sessionId) {
        startSpan(sessionId);
    }

    default void endSession() {
        closeSpan();
    }

    default void save(Object data) {
        store(data);
    }

    default Future retrieve(DataAggregator aggregator, MultiSpansSelector spansSelector) {
        return readSpans(aggregator, spansSelector);
    }

    default void drop(MultiSpansSelector spansSelector) {
        deleteSpans(spansSelector);
    }
}
