package com.instabug.library.networkDiagnostics.configuration;

import org.json.JSONObject;

/** Applies the network diagnostics part of the features response. */
public interface NetworkDiagnosticsConfigListener {
    void applyResponse(JSONObject response);
}
