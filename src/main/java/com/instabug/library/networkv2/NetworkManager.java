/*
 * Sends each request either on the executor for its group or on the calling thread, with both
 * paths running the same attempt loop. The loop calls send, which opens one HttpURLConnection,
 * writes the query or body, and returns the status, the headers and the body text. The loop then
 * turns that status into exactly one callback. Nothing is kept between calls, so one instance can
 * serve any number of requests.
 */
package com.instabug.library.networkv2;

import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends a request to the address it names (the settings' base address and its endpoint) over
 * HTTP: GET parameters go in the query, other methods send them as a JSON body. A 2xx/3xx answer
 * is handed to onSucceeded; 429 fails with a {@link RateLimitedException} (the server's
 * Retry-After seconds), other error statuses with a {@link RequestException}, and a request with
 * no address or that can't connect with the error met.
 */
public class NetworkManager implements INetworkManager {
    private static final String TAG = "IBG-Core";
    private static final int TIMEOUT_MILLIS = 30_000;
    /**
     * Seconds reported to the callback when a 429 answer has no Retry-After header or one that is
     * not a whole number.
     */
    private static final int DEFAULT_RATE_LIMIT_SECONDS = 60;

    @Override
    public void doRequest(String group, int type, Request request, Request.Callbacks callbacks) {
        // Only the queueing happens on the calling thread; the request itself is sent later on the
        // executor returned for the group.
        PoolProvider.getNetworkingSingleThreadExecutorService(group)
                .execute(() -> doRequestOnSameThread(type, request, callbacks));
    }

    @Override
    public void doRequestOnSameThread(int type, Request request, Request.Callbacks callbacks) {
        doRequestOnSameThread(type, request, false, callbacks);
    }

    /**
     * Sends the request on the calling thread; with retry, a failure to connect (not an error
     * status) is tried once more.
     */
    @SuppressWarnings("unchecked")
    public void doRequestOnSameThread(int type, Request request, boolean retryOnConnectionFailure, Request.Callbacks callbacks) {
        // Only a thrown error starts another attempt; any status returns after its single
        // callback. With retry, an IOException followed by a 200 gives only onSucceeded, while two
        // IOExceptions give onFailed with the second one.
        int attempts = retryOnConnectionFailure ? 2 : 1;
        Throwable error = null;
        for (int attempt = 0; attempt < attempts; attempt++) {
            try {
                RequestResponse response = send(request);
                int code = response.getResponseCode();
                // Every status below 400 counts as success here, including 1xx and 3xx.
                if (code < 400) {
                    callbacks.onSucceeded(response);
                } else if (code == 429) {
                    callbacks.onFailed(new RateLimitedException(retryAfter(response)));
                } else {
                    callbacks.onFailed(new RequestException(code, "Request " + request.getEndpoint()
                            + " got error " + code + ": " + response.getResponseBody()));
                }
                return;
            } catch (IOException | RuntimeException | org.json.JSONException e) {
                error = e;
                InstabugSDKLogger.e(TAG, "Request " + request.getEndpoint() + " failed: " + e.getMessage(), e);
            }
        }
        // Reached only after every attempt threw, so error holds the last attempt's exception.
        callbacks.onFailed(error);
    }

    private static int retryAfter(RequestResponse response) {
        // The lowercase name matches because send stores every header name lowercased.
        String retryAfter = response.getHeaders().get("retry-after");
        try {
            // The value is trimmed first, so " 120 " gives 120; a date form of the header fails to
            // parse and falls back to 60.
            return retryAfter != null ? Integer.parseInt(retryAfter.trim()) : DEFAULT_RATE_LIMIT_SECONDS;
        } catch (NumberFormatException e) {
            return DEFAULT_RATE_LIMIT_SECONDS;
        }
    }

    private static RequestResponse send(Request request) throws IOException, org.json.JSONException {
        String address = request.getRequestUrl();
        // Thrown as an IOException so the loop treats a missing address like a failed connection,
        // including the retry.
        if (address == null) {
            throw new IOException("No base address is set for the SDK's requests");
        }
        boolean isGet = Request.GET.equals(request.getRequestMethod());
        if (isGet && !request.getRequestParameters().isEmpty()) {
            address += (address.contains("?") ? "&" : "?") + query(request.getRequestParameters());
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod(request.getRequestMethod());
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestProperty("Accept", "application/json");
            String token = request.getAppToken();
            if (token != null) {
                connection.setRequestProperty(Request.APP_TOKEN_HEADER, token);
            }
            // Request headers are set after Accept, so a header of that name replaces it.
            for (RequestParameter header : request.getHeaders()) {
                connection.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
            }
            if (!isGet) {
                // The body is built before anything is written, so a JSONException from it aborts
                // the attempt before the request goes out.
                byte[] body = request.getRequestBody().getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            RequestResponse response = new RequestResponse();
            int code = connection.getResponseCode();
            response.setResponseCode(code);
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // The entry with a null key holds the status line and is skipped; for a repeated
                // header only its first value is kept.
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey().toLowerCase(java.util.Locale.ROOT), header.getValue().get(0));
                }
            }
            response.setHeaders(headers);
            // Statuses of 400 and above carry their body in the error stream, which may be null;
            // the body is then null.
            InputStream stream = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            response.setResponseBody(stream != null ? read(stream) : null);
            return response;
        } finally {
            // Runs only after the body has been read fully, since send reads it before returning.
            connection.disconnect();
        }
    }

    private static String query(List<RequestParameter> parameters) throws IOException {
        StringBuilder query = new StringBuilder();
        for (RequestParameter parameter : parameters) {
            if (query.length() > 0) {
                query.append('&');
            }
            // Keys and values are form-encoded, so a space becomes '+' and '&' becomes %26.
            query.append(URLEncoder.encode(parameter.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(parameter.getValue()), "UTF-8"));
        }
        return query.toString();
    }

    private static String read(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The bytes are decoded as UTF-8 only after the stream is fully read, so a multibyte
            // character split between two buffers is still decoded correctly.
            return out.toString("UTF-8");
        }
    }
}
