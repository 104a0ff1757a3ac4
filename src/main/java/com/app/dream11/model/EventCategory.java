package com.app.dream11.model;

/**
 * Category of an analytics event; $UNKNOWN for events not tied to a flow.
 */
public enum EventCategory {
    $UNKNOWN,
    LOGIN,
    VERIFICATION;

    public String getName() {
        return name();
    }
}
