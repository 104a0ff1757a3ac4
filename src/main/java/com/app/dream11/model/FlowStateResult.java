package com.app.dream11.model;

import android.content.Intent;
import android.os.Bundle;

/**
 * What a flow opened for a result ends with: an Intent (the screen's result, set by
 * setResultAndFinish) that also says whether the flow succeeded. The values it sends back (an
 * image path, a message ...) are its extras.
 */
public class FlowStateResult extends Intent {
    private final boolean success;

    public FlowStateResult(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return this.success;
    }

    /** The extra under this key; null when there is none. */
    public Object getExtra(String key) {
        Bundle extras = getExtras();
        return extras == null ? null : extras.get(key);
    }
}
