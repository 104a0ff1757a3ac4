package com.instabug.library.core;

import com.instabug.library.diagnostics.IBGDiagnostics;

/**
 * The SDK core's services as the features call them.
 */
public final class InstabugCore {
    private InstabugCore() {
    }

    /**
     * Reports one of the SDK's own errors as a non-fatal.
     */
    public static void reportError(Throwable throwable, String message) {
        IBGDiagnostics.reportNonFatal(throwable, message);
    }
}
