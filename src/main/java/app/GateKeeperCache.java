/*
 * Caches gatekeepers per app id in a concurrent two-level map. setGateKeepers replaces an app's
 * whole set, keyed by gatekeeper name, and getGateKeepers returns a new list of that set, or null
 * when the app id was never stored.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** @noinspection ALL*/
public final class GateKeeperCache {
    private final ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> cache = new ConcurrentHashMap<>();

    public final void setGateKeepers(String appId, List<GateKeeper> gateKeeperList) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(gateKeeperList, "gateKeeperList");
        ConcurrentHashMap<String, GateKeeper> concurrentHashMap = new ConcurrentHashMap<>();
        for (GateKeeper gateKeeper : gateKeeperList) {
            // Duplicate names in the input keep only the last gatekeeper, since put overwrites the
            // earlier entry.
            concurrentHashMap.put(gateKeeper.getName(), gateKeeper);
        }
        // The inner map is filled completely before it is put in the cache, so a reader gets
        // either the old set or the full new one.
        cache.put(appId, concurrentHashMap);
    }

    public final List<GateKeeper> getGateKeepers(String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        ConcurrentHashMap<String, GateKeeper> concurrentHashMap = cache.get(appId);
        List<GateKeeper> list = null;
        if (concurrentHashMap != null) {
            Map<String, GateKeeper> map = concurrentHashMap;
            // List order follows the inner map's iteration order, not the order the gatekeepers
            // were given in.
            Collection<GateKeeper> value = new ArrayList<>(map.size());
            for (Map.Entry<String, GateKeeper> entry : map.entrySet()) {
                value.add(entry.getValue());
            }
            list = (List<GateKeeper>) value;
        }
        return list;
    }
}
