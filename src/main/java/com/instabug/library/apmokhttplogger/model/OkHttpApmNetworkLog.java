package com.instabug.library.apmokhttplogger.model;

import com.instabug.apm.model.APMNetworkLog;

/**
 * A network log of an OkHttp call, whose start and end (System.nanoTime) may be told by several
 * of the call's callers.
 */
public interface OkHttpApmNetworkLog extends APMNetworkLog {
    void updateStart(long startNanos);

    void updateEnd(long endNanos);
}
