package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * The plugger's HTTP setup as the React setups build it from the script's map: headers, server
 * address, the retry switch, a fixed number they pass (200, 120 in one setup; no file reads or names
 * it), the call timeout and the retrial settings.
 */
public final class HttpConfig implements HttpConfigData, app.HttpConfig {
    private final HashMap<String, String> headers;

    private final String apiBaseUrl;

    private final boolean shouldRetry;

    private final int code;

    private final HttpTimeoutConfig timeoutConfig;

    private final RetrialConfig retrialConfig;

    public HttpConfig(HashMap<String, String> headers, String apiBaseUrl, boolean shouldRetry, int code, HttpTimeoutConfig timeoutConfig, RetrialConfig retrialConfig) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(apiBaseUrl, "apiBaseUrl");
        Intrinsics.checkNotNullParameter(timeoutConfig, "timeoutConfig");
        Intrinsics.checkNotNullParameter(retrialConfig, "retrialConfig");
        this.headers = headers;
        this.apiBaseUrl = apiBaseUrl;
        this.shouldRetry = shouldRetry;
        this.code = code;
        this.timeoutConfig = timeoutConfig;
        this.retrialConfig = retrialConfig;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    @Override
    public boolean shouldRetry() {
        return shouldRetry;
    }

    public int getCode() {
        return code;
    }

    @Override
    public HttpTimeoutConfig getTimeoutConfig() {
        return timeoutConfig;
    }

    @Override
    public RetrialConfig getRetrialConfig() {
        return retrialConfig;
    }
}
