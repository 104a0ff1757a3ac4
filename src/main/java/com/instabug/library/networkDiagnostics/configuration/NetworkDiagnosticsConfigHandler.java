/*
 * Reads the network_diagnostics_callback flag from a configuration response (false when absent),
 * stores it as the enabled state, and clears the diagnostics manager's cache when it is off.
 */
package com.instabug.library.networkDiagnostics.configuration;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;

import org.json.JSONObject;

public final class NetworkDiagnosticsConfigHandler implements NetworkDiagnosticsConfigListener {
    @Override
    public void applyResponse(JSONObject response) {
        boolean networkDiagnosticsCallback = response.optBoolean("network_diagnostics_callback", false);
        CoreServiceLocator.getNetworkDiagnosticsConfigurationProvider().setNetworkDiagnosticsEnabled(networkDiagnosticsCallback);
        if (!networkDiagnosticsCallback) {
            CoreServiceLocator.getNetworkDiagnosticsManager().clearCache();
        }

    }
}
