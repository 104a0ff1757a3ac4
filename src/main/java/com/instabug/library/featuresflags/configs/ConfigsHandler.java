package com.instabug.library.featuresflags.configs;

import org.json.JSONObject;

/** Applies its part of the features response that the SDK fetches from its server. */
public interface ConfigsHandler {
    void handle(JSONObject featuresResponse);
}
