package o;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The HTTP client and the thread the watermark client's requests and timers run on. */
public final class ConnectionContext {
    final OkHttpClient http = new OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build();
    final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
}
