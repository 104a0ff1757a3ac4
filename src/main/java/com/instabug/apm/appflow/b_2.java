package com.instabug.apm.appflow;

import com.instabug.apm.cache.model.f;

import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Trims the cached session's app-flow spans to the configured limit.
 */
public final class b_2 implements com.instabug.apm.networking.mapping.sessions.d {

    private final com.instabug.apm.appflow.handler.c handler;
    private final com.instabug.apm.appflow.configuration.b_2 configurationProvider;

    @Override
    public void a(String sessionId, com.instabug.apm.cache.model.e sessionCacheModel) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(sessionCacheModel, "sessionCacheModel");

        List appFlowSpans = handler.b(sessionId);
        // The sizes before and after trimming are compared next to record how many spans were
        // dropped.
        List trimmedAppFlowSpans = a(appFlowSpans, configurationProvider.a());

        a(sessionCacheModel.j(), trimmedAppFlowSpans.size(), appFlowSpans.size());
        sessionCacheModel.a(trimmedAppFlowSpans);
    }

    private List a(List appFlowSpans, int limit) {
        // Trimming only happens above the limit; at or below it the list comes back as it is.
        List overLimitSpans = appFlowSpans.size() > limit ? appFlowSpans : null;
        if (overLimitSpans != null) {
            // Sorting uses the comparator below, so the spans with the largest f() values survive
            // take(limit). For example, with values 5, 9, 2 and a limit of 2, the spans with 9 and
            // 5 are kept.
            List sortedSpans = CollectionsKt.sortedWith(overLimitSpans, new a());
            if (sortedSpans != null) {
                List limitedSpans = CollectionsKt.take(sortedSpans, limit);
                if (limitedSpans != null) {
                    return limitedSpans;
                }
            }
        }

        return appFlowSpans;
    }

    private Unit a(f limits, int trimmedSize, int originalSize) {
        // With no limits model on the session, nothing is recorded.
        if (limits == null) return null;

        // The counts are written only when trimming removed spans. For example, with 12 spans and
        // a limit of 10, g gets 12 and f gets 2.
        f it = trimmedSize < originalSize ? limits : null;
        if (it == null) return null;

        it.g(originalSize);
        it.f(originalSize - trimmedSize);
        return Unit.INSTANCE;
    }

    public b_2(com.instabug.apm.appflow.handler.c handler,
               com.instabug.apm.appflow.configuration.b_2 configurationProvider) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.handler = handler;
        this.configurationProvider = configurationProvider;
    }

    /**
     * Sorts app-flow spans in descending order.
     */
    public static final class a implements Comparator<com.instabug.apm.appflow.model.c> {

        @Override
        public int compare(com.instabug.apm.appflow.model.c span1, com.instabug.apm.appflow.model.c span2) {
            // The arguments are swapped to give descending order by f().
            return ComparisonsKt.compareValues(Long.valueOf(span2.f()), Long.valueOf(span1.f()));
        }
    }
}
