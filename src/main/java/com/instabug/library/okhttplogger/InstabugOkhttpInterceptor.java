package com.instabug.library.okhttplogger;

import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.apm_network_log_repository.ApmNetworkLogRepository;
import com.instabug.library.apm_network_log_repository.NetworkLogRepository;
import com.instabug.library.apmokhttplogger.model.OkHttpApmNetworkLog;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Captures each request made through the client as a network log of APM's repository: its W3C
 * trace headers (where APM's settings ask for them) go on the request, and once the call is over
 * the listener sees the log's snapshot first; what it hands back (its URL, headers and bodies) is
 * kept, and a log it drops (null, or no URL) is not. The response goes on to the caller unchanged;
 * its body is captured up to {@link #MAX_BODY} bytes.
 */
public class InstabugOkhttpInterceptor implements Interceptor {
    private static final long MAX_BODY = 1024 * 1024;
    private final NetworkLogListener listener;
    private final ApmNetworkLogRepository repository;

    public InstabugOkhttpInterceptor(NetworkLogListener listener) {
        this.listener = listener;
        Sanitizer<APMNetworkLog> sanitizer = this::keepWhatTheListenerGives;
        this.repository = new NetworkLogRepository(() -> sanitizer);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Call call = chain.call();
        OkHttpApmNetworkLog log = repository.startLog(call);
        log.setStartTime(System.currentTimeMillis());
        log.updateStart(System.nanoTime());
        log.setUrl(request.url().toString());
        log.setMethod(request.method());
        List headers = repository.getInjectableHeader(call, request.header("traceparent"));
        if (headers != null && !headers.isEmpty()) {
            Request.Builder builder = request.newBuilder();
            for (Object header : headers) {
                builder.addHeader((String) ((Pair) header).getFirst(), (String) ((Pair) header).getSecond());
            }
            request = builder.build();
        }
        log.setRequestHeaders(toMap(request.headers()));
        String requestBody = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            requestBody = buffer.readUtf8();
        }
        log.setRequestBody(requestBody);
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log.updateEnd(System.nanoTime());
            repository.endLog(call, e);
            throw e;
        }
        log.updateEnd(System.nanoTime());
        log.setResponseCode(response.code());
        log.setResponseHeaders(toMap(response.headers()));
        log.setResponseBody(response.peekBody(MAX_BODY).string());
        repository.endLog(call, null);
        return response;
    }

    private APMNetworkLog keepWhatTheListenerGives(APMNetworkLog log) {
        if (listener == null) {
            return log;
        }
        NetworkLogSnapshot kept = listener.onNetworkLogCaptured(new NetworkLogSnapshot(log.getUrl(),
                log.getRequestHeaders(), log.getRequestBody(), log.getResponseHeaders(), log.getResponseBody(),
                log.getResponseCode()));
        if (kept == null || kept.getUrl() == null) {
            return null;
        }
        log.setUrl(kept.getUrl());
        log.setRequestHeaders(kept.getRequestHeaders());
        log.setRequestBody(kept.getRequestBody());
        log.setResponseHeaders(kept.getResponseHeaders());
        log.setResponseBody(kept.getResponse());
        log.setModified(true);
        return log;
    }

    private static Map<String, String> toMap(Headers headers) {
        Map<String, String> map = new HashMap<>();
        for (String name : headers.names()) {
            map.put(name, headers.get(name));
        }
        return map;
    }
}
