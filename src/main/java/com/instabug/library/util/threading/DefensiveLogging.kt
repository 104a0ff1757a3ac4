@file:JvmName("DefensiveLogging")

package com.instabug.library.util.threading

import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.util.InstabugSDKLogger

/** Logs a failure that the SDK swallows so as not to break the app. */
fun defensiveLog(throwable: Throwable) {
    InstabugSDKLogger.e("IBG-Core", "Caught a failure: ${throwable.message}", throwable)
}

/** Reports an out-of-memory failure of the SDK as one of its own non-fatals. */
fun reportOOM(error: OutOfMemoryError) {
    IBGDiagnostics.reportNonFatal(error, "OOM in the SDK: ${error.message}")
}
