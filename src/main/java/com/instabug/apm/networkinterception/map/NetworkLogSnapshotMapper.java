/*
 * Turns an APMNetworkLog into a NetworkLogSnapshot that carries only the URL and the response
 * code, with the other four snapshot fields left null; map is the untyped Mapper entry point,
 * which casts and hands off to toSnapshot.
 */
package com.instabug.apm.networkinterception.map;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkLogSnapshotMapper implements Mapper {
    public NetworkLogSnapshot toSnapshot(APMNetworkLog from) {
        Intrinsics.checkNotNullParameter(from, "from");
        return new NetworkLogSnapshot(
                from.getUrl(),
                null,
                null,
                null,
                null,
                from.getResponseCode()
        );
    }

    @Override
    public Object map(Object from) {
        // An argument that is not an APMNetworkLog fails here with ClassCastException before any
        // mapping happens.
        return toSnapshot((APMNetworkLog) from);
    }
}
