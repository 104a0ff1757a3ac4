// Stand-in for the VMAX ad SDK's HTTP client (not served): sends the request it is given (method,
// headers, body, timeout in seconds, retries) with OkHttp and hands the answer's body and headers,
// or the failure (the SDK's network error 1005), to its listener on OkHttp's thread.
package com.dorvero.ng.network;

import com.dorvero.ng.enums.VmaxHttpMethod;
import com.dorvero.ng.error.VmaxCoreError;
import com.dorvero.ng.error.VmaxCoreException;
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VmaxHttpClientController {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final VmaxHttpClientModel vmaxHttpClientModel;
    private final VmaxHttpClientStatusListener listener;

    public VmaxHttpClientController(VmaxHttpClientModel vmaxHttpClientModel, VmaxHttpClientStatusListener listener) {
        this.vmaxHttpClientModel = vmaxHttpClientModel;
        this.listener = listener;
    }

    public void request() throws VmaxCoreException {
        if (vmaxHttpClientModel == null) {
            throw new VmaxCoreException("No request to send");
        }
        Request.Builder builder = new Request.Builder();
        try {
            builder.url(vmaxHttpClientModel.getEndpointUrl());
        } catch (IllegalArgumentException e) {
            throw new VmaxCoreException("Invalid url " + vmaxHttpClientModel.getEndpointUrl());
        }
        Map<String, String> headers = vmaxHttpClientModel.getRequestHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        String body = vmaxHttpClientModel.getRequestData();
        if (vmaxHttpClientModel.getHttpMethod() == VmaxHttpMethod.POST) {
            builder.post(RequestBody.create(body != null ? body : "", null));
        }
        OkHttpClient client = CLIENT.newBuilder().callTimeout(vmaxHttpClientModel.getTimeout(), TimeUnit.SECONDS).build();
        send(client, builder.build(), vmaxHttpClientModel.getRetryCount());
    }

    private void send(OkHttpClient client, Request request, int retriesLeft) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    if (answer.isSuccessful()) {
                        HashMap<String, String> headers = new HashMap<>();
                        for (String name : answer.headers().names()) {
                            headers.put(name, answer.header(name));
                        }
                        String text = answer.body() != null ? answer.body().string() : "";
                        if (listener != null) {
                            listener.onSuccess(text, headers);
                        }
                        return;
                    }
                    failed("HTTP " + answer.code());
                } catch (IOException e) {
                    failed(e.toString());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                failed(e.toString());
            }

            private void failed(String reason) {
                if (retriesLeft > 0) {
                    send(client, request, retriesLeft - 1);
                } else if (listener != null) {
                    listener.onFailure(new VmaxCoreError(1005, request.method() + " " + request.url() + ": " + reason));
                }
            }
        });
    }
}
