package core;

import java.util.Map;

/**
 * Sends a request off the calling thread: the body to the URL with the headers; the answer's
 * text reaches the callback on the main thread (its status too when it failed).
 */
public interface AsyncRequester {
    void request(String url, Map headers, String body, o.ResponseCallback listener);
}
