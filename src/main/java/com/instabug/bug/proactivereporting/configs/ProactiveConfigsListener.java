package com.instabug.bug.proactivereporting.configs;

import org.json.JSONObject;

/** Applies the proactive reporting part of the features response. */
public interface ProactiveConfigsListener {
    void handle(JSONObject jsonObject);
}
