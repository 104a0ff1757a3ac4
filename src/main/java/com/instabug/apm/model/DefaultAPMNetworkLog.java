/*
 * Plain mutable holder behind APMNetworkLog: each setter stores exactly the value it is given, and
 * each getter hands that same value back, with no checks, defaults or conversions in between.
 * Nothing here is synchronized, so a log filled on one thread and read on another relies on the
 * callers for visibility.
 */
package com.instabug.apm.model;

import java.util.Map;

/**
 * A captured request's log held in memory until it is kept: each field as the capture set it.
 */
public class DefaultAPMNetworkLog implements APMNetworkLog {
    private String url;
    /**
     * A primitive, so it reads 0 until setResponseCode is called.
     */
    private int responseCode;
    /**
     * False until setModified(true) is called; isModified is not part of APMNetworkLog, so code
     * that holds only the interface cannot read it.
     */
    private boolean modified;
    private String method;
    private Map<String, String> requestHeaders;
    private String requestBody;
    private Map<String, String> responseHeaders;
    private String responseBody;
    private String errorMessage;
    /**
     * Boxed, so getStartTime returns null until a start time is set, while totalDuration, a
     * primitive, reads 0 instead.
     */
    private Long startTime;
    private long totalDuration;

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public boolean isModified() {
        return modified;
    }

    @Override
    public void setModified(boolean modified) {
        this.modified = modified;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    @Override
    public void setRequestHeaders(Map<String, String> headers) {
        // Keeps the caller's map itself, not a copy, so later changes to that map show up in this
        // log and the reverse.
        this.requestHeaders = headers;
    }

    @Override
    public String getRequestBody() {
        return requestBody;
    }

    @Override
    public void setRequestBody(String body) {
        this.requestBody = body;
    }

    @Override
    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    @Override
    public void setResponseHeaders(Map<String, String> headers) {
        // Same sharing as the request headers: the response map stays the caller's own object.
        this.responseHeaders = headers;
    }

    @Override
    public String getResponseBody() {
        return responseBody;
    }

    @Override
    public void setResponseBody(String body) {
        this.responseBody = body;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public Long getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    @Override
    public long getTotalDuration() {
        return totalDuration;
    }

    @Override
    public void setTotalDuration(long duration) {
        this.totalDuration = duration;
    }
}
