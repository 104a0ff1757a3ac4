package com.instabug.library.apm_network_log_repository;

import com.instabug.library.apmokhttplogger.model.OkHttpApmNetworkLog;

import java.util.List;

import okhttp3.Call;

/**
 * The network logs of the OkHttp calls in flight: one log a call, started and ended by its
 * callers, and kept when the last one ends it.
 */
public interface ApmNetworkLogRepository {
    OkHttpApmNetworkLog startLog(Call call);

    void endLog(Call call, Exception error);

    /** The W3C trace headers to add to the call's request (pairs of name and value), or null. */
    List getInjectableHeader(Call call, String generatedNetworkId);

    OkHttpApmNetworkLog getLog(Call call);
}
