/*
 * Passes each captured APMNetworkLog to a registered NetworkLogListener as a snapshot, then writes
 * the URL the listener hands back onto the log. The injected mapper builds the snapshot, and
 * NetworkLogUpdater applies the change. The result is null when the listener returns null or when
 * the returned snapshot has a null URL; otherwise it is the same, now modified, log instance.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.networkinterception.map.NetworkLogUpdater;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkLogSanitizer implements Sanitizer {
    private final NetworkLogListener networkLogListener;
    private final Mapper mapper;
    private final InternalLogger logger;

    public NetworkLogSanitizer(
            NetworkLogListener networkLogListener,
            Mapper mapper,
            InternalLogger logger
    ) {
        Intrinsics.checkNotNullParameter(networkLogListener, "networkLogListener");
        this.networkLogListener = networkLogListener;
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.mapper = mapper;
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.logger = logger;
    }

    public APMNetworkLog sanitize(APMNetworkLog item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The mapper's output is cast to NetworkLogSnapshot, so the injected Mapper must produce
        // that type or this throws ClassCastException.
        NetworkLogSnapshot snapshot = networkLogListener.onNetworkLogCaptured((NetworkLogSnapshot) mapper.map(item));
        APMNetworkLog updatedNetworkLog = null;

        // A null snapshot from the listener returns null without logging; only a snapshot whose
        // URL is null triggers the error message below.
        if (snapshot != null) {
            // updateUrl changes item in place, so when the new URL is null the caller's log has
            // already lost its URL and been flagged modified before null is returned.
            updatedNetworkLog = NetworkLogUpdater.updateUrl(item, snapshot);

            if (updatedNetworkLog.getUrl() == null) {
                updatedNetworkLog = null;
            }
            if (updatedNetworkLog == null) {
                logger.logError("Removing URL property from the network request is not allowed. Please contact support for more information.");
            }
        }

        return updatedNetworkLog;
    }

    @Override
    public Object sanitize(Object item) {
        return sanitize((APMNetworkLog) item);
    }
}
