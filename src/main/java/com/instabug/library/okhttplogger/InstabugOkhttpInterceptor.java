package com.instabug.library.okhttplogger;

import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Captures each request made through the client as a network log: the listener sees the snapshot
 * first and may blank or change its fields. The response itself goes on to the caller unchanged.
 */
public class InstabugOkhttpInterceptor implements Interceptor {
    private static final long MAX_BODY = 1024 * 1024;
    private final NetworkLogListener listener;

    public InstabugOkhttpInterceptor(NetworkLogListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String requestBody = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            requestBody = buffer.readUtf8();
        }
        NetworkLogSnapshot snapshot = new NetworkLogSnapshot(request.url().toString(), toMap(request.headers()),
                requestBody, toMap(response.headers()), response.peekBody(MAX_BODY).string(), response.code());
        if (listener != null) {
            listener.onNetworkLogCaptured(snapshot);
        }
        return response;
    }

    private static Map<String, String> toMap(Headers headers) {
        Map<String, String> map = new HashMap<>();
        for (String name : headers.names()) {
            map.put(name, headers.get(name));
        }
        return map;
    }
}
