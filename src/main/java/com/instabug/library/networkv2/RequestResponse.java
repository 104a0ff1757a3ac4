/*
 * Holds a server's answer in plain mutable fields; the status code reads 0 and the body null until
 * their setters run.
 */
package com.instabug.library.networkv2;

import java.util.Collections;
import java.util.Map;

/**
 * A server's answer to a request: its status code, body (the text read) and headers.
 */
public class RequestResponse {
    private int responseCode;
    private Object responseBody;
    /**
     * Starts as an empty, unmodifiable map, so unset headers read as none; callers wanting to add
     * headers must set their own map.
     */
    private Map<String, String> headers = Collections.emptyMap();

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Object getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(Object responseBody) {
        this.responseBody = responseBody;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
