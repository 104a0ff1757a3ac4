package com.instabug.library.networkDiagnostics.caching;

import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsWrapper;

/** Where the request counts are kept between sessions. */
public interface NetworkDiagnosticsCache {
    void save(NetworkDiagnosticsWrapper networkDiagnosticsWrapper);

    void clear();

    NetworkDiagnosticsWrapper load();
}
