package app;

import java.util.Map;

/**
 * Sends the PhonePe SDK's requests; the answer goes to the listener.
 */
public interface NetworkClient {
    void post(String endPoint, Map headers, String body, ResponseListener listener);
}
