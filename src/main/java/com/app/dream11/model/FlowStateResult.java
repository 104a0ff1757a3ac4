package com.app.dream11.model;

import java.util.HashMap;

/**
 * What a flow opened for a result hands back to the screen that opened it: whether it
 * succeeded, and the values it sends back by key (an image path, a message ...).
 */
public class FlowStateResult {
    private final boolean success;
    private final HashMap<String, Object> extras = new HashMap<>();

    public FlowStateResult(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return this.success;
    }

    public void putExtra(String key, Object value) {
        this.extras.put(key, value);
    }

    /** Null when the flow sent nothing under this key. */
    public Object getExtra(String key) {
        return this.extras.get(key);
    }
}
