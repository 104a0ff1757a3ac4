package com.instabug.apm.model;

import java.util.Map;

/**
 * A captured network request as APM keeps it: its URL, which sanitizers and the app's network log
 * listener may change, the method, headers and bodies of the request and the response, the
 * response code, when it started (epoch milliseconds) and how long it took, and the error it
 * ended with, if any.
 */
public interface APMNetworkLog {
    String getUrl();

    void setUrl(String url);

    int getResponseCode();

    void setResponseCode(int responseCode);

    /**
     * Marks the log as changed by the app's listener.
     */
    void setModified(boolean modified);

    String getMethod();

    void setMethod(String method);

    Map<String, String> getRequestHeaders();

    void setRequestHeaders(Map<String, String> headers);

    String getRequestBody();

    void setRequestBody(String body);

    Map<String, String> getResponseHeaders();

    void setResponseHeaders(Map<String, String> headers);

    String getResponseBody();

    void setResponseBody(String body);

    String getErrorMessage();

    void setErrorMessage(String errorMessage);

    Long getStartTime();

    void setStartTime(Long startTime);

    long getTotalDuration();

    void setTotalDuration(long duration);
}
