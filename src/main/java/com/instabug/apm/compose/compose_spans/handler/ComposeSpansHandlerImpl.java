package com.instabug.apm.compose.compose_spans.handler;

import java.util.List;

import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfig;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.logger.internal.InternalLogger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * [ComposeSpansHandler] handler class for database services all related Compose Spans operations
 *
 * @param composeSpansCacheHandler the instance used to handler low level database operations
 * @param metaDataCacheHandler     the instance used to fetch session metadata from the database
 * @param configurations           the instance to fetch the configurations from
 * @param logger                   logger instance
 */
public final class ComposeSpansHandlerImpl implements ComposeSpansHandler {
    private final ComposeSpansCacheHandler cacheHandler;
    private final SessionMetaDataCacheHandler metaDataCacheHandler;
    private final ComposeSpansConfig configurations;
    private final InternalLogger logger;

    public ComposeSpansHandlerImpl(ComposeSpansCacheHandler composeSpansCacheHandler, SessionMetaDataCacheHandler metaDataCacheHandler, ComposeSpansConfig configurations, InternalLogger logger) {
        Intrinsics.checkNotNullParameter(composeSpansCacheHandler, "composeSpansCacheHandler");
        Intrinsics.checkNotNullParameter(metaDataCacheHandler, "metaDataCacheHandler");
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.cacheHandler = composeSpansCacheHandler;
        this.metaDataCacheHandler = metaDataCacheHandler;
        this.configurations = configurations;
        this.logger = logger;
    }

    /**
     * Clears all compose spans and resets their sessions metadata in the database
     */
    @Override
    public void clear() {
        // Spans are cleared before the counters are reset; if clearing fails it is only reported,
        // and the counters are reset anyway.
        cacheHandler.clearAll();
        metaDataCacheHandler.resetComposeSpansCounts();
    }

    /**
     * Gets the compose spans of the given session from the database
     *
     * @return the [List] of compose spans of the session, or an empty list if they couldn't be fetched
     */
    @Override
    public List getSpans(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");

        List listFetchSpans=cacheHandler.fetchSpans(sessionId);

        // A failed fetch is turned into an empty list, so callers cannot tell a failure from a
        // session with no spans.
        return listFetchSpans == null ? CollectionsKt.emptyList() :
               listFetchSpans;

    }

    /**
     * Save new Compose spans
     *
     * @param model     the spans to be saved
     * @param sessionId the id of the session the spans belong to
     */
    @Override
    public void saveSpans(ComposeSpansCacheModel model, String sessionId) {
        Intrinsics.checkNotNullParameter(model, "model");
        if(sessionId!=null) {
            Number lastInsertedSpanId = null;
            // When the capability is disabled nothing is inserted, and the counters and trimming
            // below are skipped.
            if(configurations.getEnabled()){
                lastInsertedSpanId = cacheHandler.insert(model,sessionId);
            }


            // Both a skipped insert and a failed insert (-1) are treated the same way: no counting
            // or trimming follows.
            if(lastInsertedSpanId==null || lastInsertedSpanId.longValue() == -1L) {
                lastInsertedSpanId=null;
            }

            if(lastInsertedSpanId!=null){

                // The total count is incremented before trimming, so spans dropped below still
                // count toward the total.
                metaDataCacheHandler.addToComposeSpansTotalCount(sessionId, 1);


                // Trimming runs after every successful insert, first per session against the
                // per-request limit, then globally against the store limit. Only the per-session
                // deletions are recorded as dropped.
                int deletedEntries=cacheHandler.deleteExcessForSession(sessionId, configurations.getRequestLimit());
                cacheHandler.trimToLimit(configurations.getStoreLimit());
                boolean intValue = deletedEntries > 0;
                 if(intValue){
                     lastInsertedSpanId=deletedEntries;
                }else{
                     lastInsertedSpanId=null;
                 }
                if(lastInsertedSpanId!=null){
                    int intValue2 = deletedEntries;
                    metaDataCacheHandler.addToComposeSpansDroppedCount(sessionId, intValue2);
                    InternalLogger internalLogger = logger;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Composable spans dropped count: ");
                    sb.append(intValue2);
                    internalLogger.logDebug(sb.toString());
                }

            }


        }else{
            this.logger.logError("No sessions found, skipping saving compose spans");
        }

    }
}
