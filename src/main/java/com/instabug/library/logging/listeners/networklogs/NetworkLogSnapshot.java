/*
 * Holds one captured request for a NetworkLogListener, which receives a snapshot and returns the
 * one to keep. The url and response code stay as constructed, while the headers and bodies can be
 * replaced through setters. Each header map is stored and returned as the same reference, not a
 * copy, so edits to a map returned by a getter change this snapshot.
 */
package com.instabug.library.logging.listeners.networklogs;

import java.util.Map;

/**
 * One captured network request as a listener sees it; the listener may change or blank any
 * field before the log is kept.
 */
public class NetworkLogSnapshot {
    /**
     * No setter writes the url, so it keeps its constructor value even though the field is not
     * final.
     */
    private String url;
    private Map<String, String> requestHeaders;
    private String requestBody;
    private Map<String, String> responseHeaders;
    private String response;
    private final int responseCode;

    public NetworkLogSnapshot(String url, Map<String, String> requestHeaders, String requestBody,
                              Map<String, String> responseHeaders, String response, int responseCode) {
        this.url = url;
        this.requestHeaders = requestHeaders;
        this.requestBody = requestBody;
        this.responseHeaders = responseHeaders;
        this.response = response;
        this.responseCode = responseCode;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    /**
     * Stores the given map itself, so later changes to that map still show in the snapshot.
     */
    public void setRequestHeaders(Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public String getResponse() {
        return response;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public void setResponseHeaders(Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
