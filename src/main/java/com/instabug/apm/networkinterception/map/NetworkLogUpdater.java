/*
 * Copies the URL from a snapshot back onto a log and marks the log as modified, changing the
 * passed instance in place and returning that same object.
 */
package com.instabug.apm.networkinterception.map;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkLogUpdater {
    public static final APMNetworkLog updateUrl(APMNetworkLog apmNetworkLog, NetworkLogSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(apmNetworkLog, "<this>");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");

        apmNetworkLog.setUrl(snapshot.getUrl());
        apmNetworkLog.setModified(true);
        return apmNetworkLog;
    }
}
