/*
 * Pairs one network log with the number of callers currently sharing it. NetworkLogRepository
 * raises the count in startLog and lowers it in endLog while holding a lock on the call, since the
 * plain int has no locking of its own.
 */
package com.instabug.library.apm_network_log_repository;

import com.instabug.library.apmokhttplogger.model.NetworkLogWrapper;

public final class CallTracker {
    private int callersCount;
    private final NetworkLogWrapper networkLog;

    public final int getCallersCount() {
        return this.callersCount;
    }

    public final void setCallersCount(int callersCount) {
        this.callersCount = callersCount;
    }

    public CallTracker(NetworkLogWrapper networkLog, int callersCount) {
        this.networkLog = networkLog;
        this.callersCount = callersCount;
    }

    public final NetworkLogWrapper getNetworkLog() {
        return this.networkLog;
    }
}
