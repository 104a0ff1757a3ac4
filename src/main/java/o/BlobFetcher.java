package o;

import com.alneren.video.quickmarkview.Error;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads watermark blobs: GET the watermark address with the token and app id (and the hash
 * of the last timeline, when given). A failed request is tried again every poll interval until the
 * timeout has passed since the first failure; then the error listener is told.
 */
public final class BlobFetcher {
    private final String url;
    private final String appId;
    private final int pollInterval;
    private final int timeoutMs;
    private final ErrorListener errorListener;
    private final ConnectionContext client;
    private final BlobCallback callback;
    private final AtomicBoolean connected = new AtomicBoolean();
    private final AtomicInteger generation = new AtomicInteger();
    private volatile String token;

    BlobFetcher(String url, String token, String appId, int pollInterval, int timeoutMs,
                ErrorListener errorListener, ConnectionContext client, BlobCallback callback) {
        this.url = url;
        this.token = token;
        this.appId = appId;
        this.pollInterval = pollInterval;
        this.timeoutMs = timeoutMs;
        this.errorListener = errorListener;
        this.client = client;
        this.callback = callback;
    }

    void setToken(String token) {
        this.token = token;
    }

    /** A request is on its way or waiting to be tried again. */
    boolean isConnected() {
        return connected.get();
    }

    /** Drops the download that runs, so it neither delivers, tries again nor reports. */
    void disconnect() {
        generation.incrementAndGet();
        connected.set(false);
    }

    /** Starts a download unless one runs; false when the address can't be requested. */
    boolean connect(String previousBlob) {
        HttpUrl base = HttpUrl.parse(url);
        if (base == null) return false;
        if (!connected.compareAndSet(false, true)) return true;
        HttpUrl.Builder address = base.newBuilder().addQueryParameter("token", token).addQueryParameter("appId", appId);
        if (previousBlob != null) address.addQueryParameter("previous", previousBlob);
        fetch(new Request.Builder().url(address.build()).build(), System.currentTimeMillis(), 0, generation.get());
        return true;
    }

    private void fetch(Request request, long firstTry, long delayMs, int run) {
        client.executor.schedule(() -> {
            String failure;
            try (Response response = client.http.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    byte[] blob = body.bytes();
                    if (run != generation.get()) return;
                    connected.set(false);
                    callback.onBlob(blob);
                    return;
                }
                failure = "HTTP " + response.code();
            } catch (Exception e) {
                failure = String.valueOf(e.getMessage());
            }
            if (run != generation.get()) return;
            if (System.currentTimeMillis() - firstTry + pollInterval < timeoutMs) {
                fetch(request, firstTry, pollInterval, run);
            } else {
                connected.set(false);
                errorListener.onError(Error.pullModeFetchFailed, failure);
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }
}
