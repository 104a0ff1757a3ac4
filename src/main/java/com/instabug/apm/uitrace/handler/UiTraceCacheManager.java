/*
 * Persists finished UI traces through the trace cache handler and keeps the per-session metadata
 * counts in step. A model carries progress flags: flag 1 once its trace row has been inserted, and
 * flag 4 once its session's trace count has been increased, so repeated calls skip steps already
 * done. updateUiTrace first inserts or updates the row, and only on success runs the session
 * bookkeeping. That bookkeeping counts the trace, applies the per-session and store limits and
 * calls cleanUpSession.
 */
package com.instabug.apm.uitrace.handler;

import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.cache.handler.uitrace.UiTraceCacheHandler;
import com.instabug.apm.cache.model.UiTraceModel;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.logger.internal.InternalLogger;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


public final class UiTraceCacheManager implements UiTraceHandler2 {
    private final UiTraceCacheHandler cacheHandler;
    private final ApmConfiguration configurationProvider;
    private final InternalLogger logger;
    private final SessionMetaDataCacheHandler sessionCacheHandler;

    public UiTraceCacheManager(final UiTraceCacheHandler cacheHandler, final SessionMetaDataCacheHandler metaDataCacheHandler, final ApmConfiguration configurationProvider, final InternalLogger logger) {
        Intrinsics.checkNotNullParameter(cacheHandler, "cacheHandler");
        Intrinsics.checkNotNullParameter(metaDataCacheHandler, "metaDataCacheHandler");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.cacheHandler = cacheHandler;
        this.sessionCacheHandler = metaDataCacheHandler;
        this.configurationProvider = configurationProvider;
        this.logger = logger;
    }

    @Override
    public void clear() {
        cacheHandler.clear();
        sessionCacheHandler.clear();
    }

    @Override
    public void updateUiTrace(final UiTraceModel cacheModel) {
        Intrinsics.checkNotNullParameter(cacheModel, "cacheModel");

        // On a false result only the debug message is logged, and the session counts are not
        // touched.
        if (tryUpdateUiTrace(cacheModel)) {
            finalizeUiTraceCache(cacheModel);
        } else {
            logger.logDebug("Session meta data was not updated. Failed to update UITrace");
        }
    }

    @Override
    public void syncUiTraceSession(final UiTraceModel uiTraceCacheModel) {
        Intrinsics.checkNotNullParameter(uiTraceCacheModel, "uiTraceCacheModel");
        UiTraceModel model = null;

        // A trace without a session id is never inserted and gets no flag.
        final String sessionId = uiTraceCacheModel.getSessionId();
        if (sessionId != null) {
            model = uiTraceCacheModel;
        }
        if (model != null) {
            // A model that already carries flag 1 is not inserted again.
            if (isUiTraceSynced(model)) {
                model = null;
            }

            if (model != null) {
                // an insert result of -1 means the trace was not stored
                Long insertedId = cacheHandler.insert(model);
                // An id of -1 leaves the model without flag 1, so the next updateUiTrace tries the
                // insert again.
                if (insertedId.longValue() == -1L) {
                    insertedId = null;
                }
                if (insertedId != null) {
                    uiTraceCacheModel.addFlag((byte) 1);
                }
            }
        }
    }

    private boolean isSessionMetaUpdated(final UiTraceModel cacheModel) {
        return cacheModel.hasFlag((byte) 4);
    }

    private boolean isUiTraceSynced(final UiTraceModel cacheModel) {
        return cacheModel.hasFlag((byte) 1);
    }

    private boolean tryUpdateUiTrace(final UiTraceModel cacheModel) {
        boolean updated = false;

        // The first call inserts through syncUiTraceSession and reports success by rereading flag
        // 1; later calls update the existing row and succeed only if at least one row changed.
        if (!isUiTraceSynced(cacheModel)) {
            syncUiTraceSession(cacheModel);
            updated = isUiTraceSynced(cacheModel);
        } else if (cacheModel.getSessionId() != null) {
            if (cacheHandler.update(cacheModel) > 0) {
                updated = true;
            }
        } else {
            logger.logDebug("UITrace was not updated. APM session is null");
        }
        return updated;
    }

    private Unit finalizeUiTraceCache(final UiTraceModel cacheModel) {
        // Returns null whenever a step is skipped; updateUiTrace ignores the result.
        if (isUiTraceSynced(cacheModel)) {
            UiTraceModel sessionSynced = cacheModel;
            if (isSessionMetaUpdated(cacheModel)) {
                sessionSynced = null;
            }

            if (sessionSynced != null) {
                final String uiTraceSessionId = sessionSynced.getSessionId();
                if (uiTraceSessionId != null) {
                    // Flag 4 is set only when the count increase succeeds, so a failed increase is
                    // retried on a later update, while the limit steps below still run either way.
                    if (sessionCacheHandler.increaseUiTraceCount(uiTraceSessionId, 1)) {
                        sessionSynced.addFlag((byte) 4);
                    }

                    // Rows dropped by the session limit are added to the session's dropped count;
                    // for example, if applySessionLimit returns 2 the dropped count grows by 2,
                    // and a return of 0 adds nothing.
                    final int updated = cacheHandler.applySessionLimit(uiTraceSessionId, configurationProvider.getUiTraceSessionLimit());
                    if (updated > 0) {
                        sessionCacheHandler.increaseDroppedUiTraceCount(uiTraceSessionId, updated);
                    }
                    cacheHandler.cleanUpSession(uiTraceSessionId);
                    cacheHandler.applyStoreLimit(configurationProvider.getUiTraceStoreLimit());
                    return Unit.INSTANCE;
                }
            }
        }
        return null;
    }

    @Override
    public void clearUiTraceCache() {
        this.cacheHandler.removeAll();
    }
}
