package com.instabug.library.networkv2;

/**
 * The server answered a request with an error status.
 */
public class RequestException extends Exception {
    private final int responseCode;

    public RequestException(int responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
