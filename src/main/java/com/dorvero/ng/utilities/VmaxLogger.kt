package com.dorvero.ng.utilities

import android.util.Log
import com.dorvero.ng.enums.LogLevel

/**
 * The SDK's log, to logcat under one tag. Only the levels set through [setLogLevels] are written;
 * until the app sets them, errors alone are.
 */
class VmaxLogger {
    companion object {
        private const val TAG = "VmaxLogger"

        @Volatile
        private var logLevels: Set<LogLevel> = setOf(LogLevel.ERROR)

        @JvmStatic
        fun setLogLevels(levels: List<LogLevel>) {
            logLevels = levels.toSet()
        }

        @JvmStatic
        fun showDebugLog(message: String?) {
            if (LogLevel.DEBUG in logLevels) Log.d(TAG, message.toString())
        }

        @JvmStatic
        fun showErrorLog(message: String?) {
            if (LogLevel.ERROR in logLevels) Log.e(TAG, message.toString())
        }
    }
}
