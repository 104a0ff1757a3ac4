package com.instabug.library.networkv2.request;

/**
 * One named value of a request: a body or query parameter, or a header.
 */
public class RequestParameter<T> {
    private final String key;
    private final T value;

    public RequestParameter(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }
}
