/*
 * Serves session replay monitoring data to the session layer. It reads stored analytics for
 * requested session ids through a SessionDataStore and turns each record into a JSON payload with
 * the mapper. It also deletes the stored data for given ids. Both operations select sessions with
 * a SessionsDirectoryFilter built from the id list.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.SessionsDirectoryFilter;
import com.instabug.library.map.Mapper;
import com.instabug.library.model.v3Session.IBGSessionData;
import com.instabug.library.sessionV3.providers.FeatureSessionDataController;
import com.instabug.library.sessionreplay.model.SRData;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import org.json.JSONObject;

import com.instabug.library.util.extenstions.LogExtensionsKt;

public final class SessionReplayDataController implements FeatureSessionDataController {

    private final SessionDataStore dataStore;
    private final Mapper dataMapper;

    public SessionReplayDataController(SessionDataStore dataStore, Mapper dataMapper) {
        this.dataStore = dataStore;
        this.dataMapper = dataMapper;
    }


    @Override
    public SRData collectSessionReplayData(String descriptor) {
        return FeatureSessionDataController.DefaultImpls.collectSessionReplayData(this, descriptor);
    }

    /**
     * Collects the stored session replay analytics for the given sessionsIds and maps each of them
     * to an {@link IBGSessionData} keyed by its session id.
     *
     * @param sessionsIds list of session ids to collect data for.
     * @return a map of session ids to {@link IBGSessionData} objects.
     */
    @Override
    public Map collectSessionsData(List sessionsIds) throws InterruptedException, ExecutionException {
        LogExtensionsKt.log("[Monitoring] Collecting session data for sessions " + sessionsIds, "IBG-SR");
        // get() blocks until the store's aggregation finishes, and an interruption or failure
        // surfaces as the declared exceptions.
        Object obj = dataStore.retrieve(new SessionReplayDataAggregator(), new SessionsDirectoryFilter(sessionsIds)).get();


        // Null entries from the aggregator are dropped before mapping.
        Iterable iterable = CollectionsKt.filterNotNull((Iterable) obj);
        // Capacity comes from the record count and is raised to at least 16. The map keeps the
        // records' order.
        Map linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            SessionReplayAnalytics analytics = (SessionReplayAnalytics) it.next();
            // Each value is tagged "sra" and carries the mapper's JSONObject. When two records
            // share a session id, the later one replaces the earlier.
            Pair pair = TuplesKt.to(analytics.getSessionId(), new IBGSessionData("sra", (JSONObject) dataMapper.map(analytics)));
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return linkedHashMap;
    }

    @Override

    public void dropSessionData(List sessionsIds) {
        LogExtensionsKt.log("[Monitoring] Dropping session data for sessions " + sessionsIds, "IBG-SR");
        // Builds the same kind of id filter as collectSessionsData to choose which stored sessions
        // are dropped.
        dataStore.drop(new SessionsDirectoryFilter(sessionsIds));
    }


}
