package com.instabug.apm.appflow;

import com.instabug.apm.appflow.configuration.AppFlowConfiguration;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.appflow.model.AppFlowSpan;
import com.instabug.apm.cache.model.CachedSession;
import com.instabug.apm.cache.model.SessionAppFlowLimits;
import com.instabug.apm.networking.mapping.sessions.SessionEnricher;

import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Trims the cached session's app-flow spans to the configured limit.
 */
public final class AppFlowSessionTrimmer implements SessionEnricher {

    private final AppFlowHandler handler;
    private final AppFlowConfiguration configurationProvider;

    @Override
    public void attachSpans(String sessionId, CachedSession sessionCacheModel) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(sessionCacheModel, "sessionCacheModel");

        List appFlowSpans = handler.getFlowsBySession(sessionId);
        // The sizes before and after trimming are compared next to record how many spans were
        // dropped.
        List trimmedAppFlowSpans = keepLatest(appFlowSpans, configurationProvider.getRequestLimit());

        recordTrimCounts(sessionCacheModel.getLimits(), trimmedAppFlowSpans.size(), appFlowSpans.size());
        sessionCacheModel.setAppFlows(trimmedAppFlowSpans);
    }

    private List keepLatest(List appFlowSpans, int limit) {
        // Trimming only happens above the limit; at or below it the list comes back as it is.
        List overLimitSpans = appFlowSpans.size() > limit ? appFlowSpans : null;
        if (overLimitSpans != null) {
            // Sorting uses the comparator below, so the spans with the latest start timestamps survive
            // take(limit). For example, with values 5, 9, 2 and a limit of 2, the spans with 9 and
            // 5 are kept.
            List sortedSpans = CollectionsKt.sortedWith(overLimitSpans, new StartTimeDescendingComparator());
            if (sortedSpans != null) {
                List limitedSpans = CollectionsKt.take(sortedSpans, limit);
                if (limitedSpans != null) {
                    return limitedSpans;
                }
            }
        }

        return appFlowSpans;
    }

    private Unit recordTrimCounts(SessionAppFlowLimits limits, int trimmedSize, int originalSize) {
        // With no limits model on the session, nothing is recorded.
        if (limits == null) return null;

        // The counts are written only when trimming removed spans. For example, with 12 spans and
        // a limit of 10, the total gets 12 and the dropped count 2.
        SessionAppFlowLimits it = trimmedSize < originalSize ? limits : null;
        if (it == null) return null;

        it.setAppFlowsTotalCount(originalSize);
        it.setAppFlowsDroppedByRequestLimit(originalSize - trimmedSize);
        return Unit.INSTANCE;
    }

    public AppFlowSessionTrimmer(AppFlowHandler handler,
               AppFlowConfiguration configurationProvider) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.handler = handler;
        this.configurationProvider = configurationProvider;
    }

    /**
     * Sorts app-flow spans in descending order.
     */
    public static final class StartTimeDescendingComparator implements Comparator<AppFlowSpan> {

        @Override
        public int compare(AppFlowSpan span1, AppFlowSpan span2) {
            // The arguments are swapped to give descending order by start timestamp.
            return ComparisonsKt.compareValues(Long.valueOf(span2.getStartTimeStampMu()), Long.valueOf(span1.getStartTimeStampMu()));
        }
    }
}
