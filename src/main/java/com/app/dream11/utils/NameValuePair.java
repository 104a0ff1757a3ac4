package com.app.dream11.utils;

/** A name and its value, as read from a link's query. */
public class NameValuePair {
    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
