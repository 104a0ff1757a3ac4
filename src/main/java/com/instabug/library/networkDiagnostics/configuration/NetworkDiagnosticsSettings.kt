package com.instabug.library.networkDiagnostics.configuration

import com.instabug.library.internal.sharedpreferences.corePref

class NetworkDiagnosticsSettings : NetworkDiagnosticsConfigProvider {
    // The generated setter gets its own JVM name so it does not clash with setNetworkDiagnosticsEnabled
    @set:JvmName("putNetworkDiagnosticsEnabled")
    private var networkDiagnosticsEnabled by corePref(KEY_NETWORK_DIAGNOSTICS_PREF, DEFAULT_ENABLED)

    override fun isNetworkDiagnosticsEnabled(): Boolean = networkDiagnosticsEnabled

    override fun setNetworkDiagnosticsEnabled(enabled: Boolean) {
        networkDiagnosticsEnabled = enabled
    }

    private companion object {
        private const val KEY_NETWORK_DIAGNOSTICS_PREF = "network_diagnostics_callback"
        private const val DEFAULT_ENABLED = true
    }
}
