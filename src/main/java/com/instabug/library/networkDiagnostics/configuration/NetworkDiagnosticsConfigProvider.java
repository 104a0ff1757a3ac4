package com.instabug.library.networkDiagnostics.configuration;

/** Whether the request counts are kept (the server's switch). */
public interface NetworkDiagnosticsConfigProvider {
    boolean isNetworkDiagnosticsEnabled();

    void setNetworkDiagnosticsEnabled(boolean enabled);
}
