package com.instabug.library.sessionreplay.configurations

import com.instabug.crash.di.CrashLocator

/**
 * What session replay captures now: the server's availability flags joined with the app's
 * switches. Capture kinds this build has no capturer of (wireframes, masking) are off.
 */
interface SessionReplaySettings {
    val isReproScreenshotsAvailable: Boolean
    val screenshotsCompressionQuality: Float
    val isMonitoringAvailable: Boolean

    /** The percentage of sessions that replay samples. */
    val samplingRate: Int

    fun isSessionReplayActive(): Boolean
    fun isNetworkLogsEnabled(): Boolean
    fun isUserStepsEnabled(): Boolean
    fun isReproScreenshotsEnabled(): Boolean
    fun isIbgLogsCapturable(): Boolean

    /** Monitoring runs while replay is active and the server makes monitoring available. */
    fun isAvailable(): Boolean = isSessionReplayActive() && isMonitoringAvailable

    fun isScreenshotsEnabled(): Boolean = isReproScreenshotsEnabled()

    fun isLogsEnabled(): Boolean = isIbgLogsCapturable()

    fun isCrashReportingEnabled(): Boolean = CrashLocator.getConfigurations().isCrashReportingEnabled

    fun isWireframesEnabled(): Boolean = false

    fun isMaskingEnabled(): Boolean = false

    /** A zero rate samples no session. */
    fun isSampled(): Boolean = samplingRate > 0
}
