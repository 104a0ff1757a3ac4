/*
 * Exposes an OkHttpApmNetworkLog both as an APMNetworkLogWrapper and as an OkHttpApmNetworkLog. It
 * hands the same log to the superclass and to its delegate, so the start and end times forwarded
 * here land in the object the superclass wraps.
 */
package com.instabug.library.apmokhttplogger.model;

import com.instabug.apm.networkinterception.APMNetworkLogWrapper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NetworkLogWrapper extends APMNetworkLogWrapper implements OkHttpApmNetworkLog {
    private final OkHttpApmNetworkLog delegate;

    public NetworkLogWrapper(OkHttpApmNetworkLog okHttpApmNetworkLog) {
        super(okHttpApmNetworkLog);
        this.delegate = okHttpApmNetworkLog;
    }

    // Uses a new TimedNetworkLog when bit 1 of defaultsMask marks the log as defaulted
    public NetworkLogWrapper(OkHttpApmNetworkLog okHttpApmNetworkLog, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, NetworkLogRepository passes (null, 1, null), which yields a fresh
        // TimedNetworkLog, while a mask of 0 keeps the given log; the marker argument is never
        // read.
        this((defaultsMask & 1) != 0 ? new TimedNetworkLog() : okHttpApmNetworkLog);
    }

    @Override
    public void updateStart(long startNanos) {
        this.delegate.updateStart(startNanos);
    }

    @Override
    public void updateEnd(long endNanos) {
        this.delegate.updateEnd(endNanos);
    }
}
