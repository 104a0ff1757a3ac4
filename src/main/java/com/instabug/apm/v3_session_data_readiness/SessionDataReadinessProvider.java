/*
 * Lets features mark session data as ready before it is reported. isDataReady creates one fresh
 * SessionDataSnapshot per requested session id and hands the whole mutable map to every registered
 * SessionDataHandler. It then returns each snapshot's snapshot() value under the same id. Handlers
 * are added and removed through addHandler and removeHandler but are held only weakly, so a
 * handler with no other strong reference can drop out of the set without removeHandler being
 * called.
 */
package com.instabug.apm.v3_session_data_readiness;

import com.instabug.library.sessionV3.providers.FeatureSessionLazyDataProvider;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;


public final class SessionDataReadinessProvider implements FeatureSessionLazyDataProvider {

    private final Set handlers;

    private final void notifyHandlers(Map map) {
        // A Collections.synchronizedSet must be iterated while holding the set's own lock, so add
        // and remove calls from other threads wait until every handler has run.
        synchronized (handlers) {
            Iterator iterator = handlers.iterator();
            while (iterator.hasNext()) {
                ((SessionDataHandler) iterator.next()).onDataReady(map);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void addHandler(SessionDataHandler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        handlers.add(handler);
    }

    public SessionDataReadinessProvider() {
        Set set = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
        Intrinsics.checkNotNullExpressionValue(set, "synchronizedSet(Collecti\u2026etFromMap(WeakHashMap()))");
        handlers = set;
    }

    public final void removeHandler(SessionDataHandler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        handlers.remove(handler);
    }

    @Override // com.instabug.library.sessionV3.providers.FeatureSessionLazyDataProvider
    public Map isDataReady(List sessionIds) {
        Intrinsics.checkNotNullParameter(sessionIds, "sessionIds");
        // The capacity comes from the id count and is never below 16. Duplicate ids collapse into
        // one entry, and the later snapshot replaces the earlier one.
        Map map = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault((Iterable) sessionIds, 10)), 16));
        Iterator iterator = sessionIds.iterator();
        while (iterator.hasNext()) {
            map.put(iterator.next(), new SessionDataSnapshot());
        }
        // Handlers run even for an empty id list. They receive an empty map, and the result is
        // then empty.
        notifyHandlers(map);
        // The LinkedHashMap keeps ids in the order of their first appearance in sessionIds.
        Map result = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        for (Map.Entry entry : ((Set<Map.Entry>) map.entrySet())) {
            result.put(entry.getKey(), ((SessionDataSnapshot) entry.getValue()).snapshot());
        }
        return result;
    }
}
