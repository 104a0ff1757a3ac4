package o;

import java.util.HashMap;

/**
 * The HTTP setup a plugger plugin's requests use: the headers they carry, the server's address,
 * whether failed requests are retried, the call timeout and the retrial settings.
 */
public interface HttpConfigData {
    HashMap<String, String> getHeaders();

    String getApiBaseUrl();

    boolean shouldRetry();

    HttpTimeoutConfig getTimeoutConfig();

    RetrialSettings getRetrialConfig();
}
