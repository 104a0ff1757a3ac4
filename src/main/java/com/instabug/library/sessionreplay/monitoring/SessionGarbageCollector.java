/*
 * Removes monitoring session directories whose session ids no longer appear in the session cache.
 * invoke reads the cached sessions when it is called and gives the data store a selector. When the
 * store runs that selector, it returns every directory whose id is absent from that snapshot. The
 * store decides when the selector runs.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.MultiSpansSelector;
import com.instabug.library.logscollection.GarbageCollector;
import com.instabug.library.model.v3Session.CachedSession;
import com.instabug.library.sessionV3.cache.SessionCacheManager;
import com.instabug.library.util.extenstions.LogExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SessionGarbageCollector implements GarbageCollector {
    private final SessionDataStore dataStore;
    private final SessionCacheManager sessionCacheManager;

    public SessionGarbageCollector(SessionCacheManager sessionCacheManager, SessionDataStore dataStore) {
        Intrinsics.checkNotNullParameter(sessionCacheManager, "sessionCacheManager");
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.sessionCacheManager = sessionCacheManager;
        this.dataStore = dataStore;
    }

    // Deletes the monitoring directories of sessions that are no longer cached.
    @Override // com.instabug.library.logscollection.GarbageCollector
    public void invoke() {
        LogExtensionsKt.logDebug("[Monitoring] Garbage collector running...", "IBG-SR");
        // The id list is captured here, so sessions cached after this call but before the selector
        // runs still count as irrelevant.
        Iterable sessions = SessionCacheManager.DefaultImpls.querySessions(this.sessionCacheManager, null, null, 3, null);
        final List sessionIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(sessions, 10));
        Iterator it = sessions.iterator();
        while (it.hasNext()) {
            sessionIds.add(((CachedSession) it.next()).getId());
        }
        LogExtensionsKt.logVerbose("[Monitoring] Found sessions " + sessionIds + " in cache", "IBG-SR");
        // The selector closes over sessionIds; an empty cache marks every directory as irrelevant.
        MultiSpansSelector selector = directory -> findIrrelevantDirectories(sessionIds, (MonitoringDirectory) directory);
        this.dataStore.deleteSpans(selector);
    }

    private static final List findIrrelevantDirectories(List cachedSessionsIds, MonitoringDirectory directory) {
        Intrinsics.checkNotNullParameter(cachedSessionsIds, "$cachedSessionsIds");
        Intrinsics.checkNotNullParameter(directory, "directory");
        Iterable<SessionDirectory> sessionDirectories = directory.getSessionDirectories();
        ArrayList arrayList = new ArrayList();
        for (SessionDirectory sessionDirectory : sessionDirectories) {
            // Example: cached ids [a, b] and directories a and c select only c. contains is a
            // linear scan, so the cost grows with directories times cached sessions.
            if (!cachedSessionsIds.contains(sessionDirectory.getSessionId())) {
                arrayList.add(sessionDirectory);
            }
        }
        // The ids are collected only for the log line; the method returns the directories
        // themselves.
        Iterable iterable = arrayList;
        ArrayList irrelevantIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            irrelevantIds.add(((SessionDirectory) it.next()).getSessionId());
        }
        LogExtensionsKt.logVerbose("[Monitoring] Deduced irrelevant directories " + irrelevantIds, "IBG-SR");
        return arrayList;
    }
}
