package com.instabug.library.sessionreplay.configurations

/** Session replay's switches of the app and the server, as the SDK's other parts read them. */
interface SessionReplayFeatures {
    fun isSessionReplayEnabled(): Boolean
    fun setSessionReplayEnabled(isEnabled: Boolean)
    fun setSrEnabled(isEnabled: Boolean)
    fun isSrAvailable(): Boolean
    fun isUserStepsAvailable(): Boolean
    fun setUserStepsEnabled(isEnabled: Boolean)
    fun canCaptureUserSteps(): Boolean
    fun isNetworkLogsAvailable(): Boolean
    fun isNetworkLogsActive(): Boolean
    fun setNetworkLogsEnabled(isEnabled: Boolean)
    fun isIbgLogsAvailable(): Boolean
    fun isIbgLogsEnabled(): Boolean
    fun setIbgLogsEnabled(isEnabled: Boolean)
    fun isReproStepsConfigured(): Boolean
    fun isReproStepsEnabledSDK(): Boolean
    fun setReproStepsEnabledSDK(isEnabled: Boolean)
    fun isReproScreenShotsEnabledSDK(): Boolean
    fun setReproScreenShotsEnabledSDK(isEnabled: Boolean)
    fun isReproStepsEnabled(): Boolean
    fun isReproScreenshotsConfigured(): Boolean

    /**
     * The code of a record's log type: that of the capture it belongs to, as the monitoring's
     * feature codes give it; 0 for another type.
     */
    fun getLogTypeCode(logType: String): Int = when (logType) {
        "SCREENSHOT" -> 512
        "NETWORK_LOG" -> 521
        "USER_STEP" -> 522
        "IBG_LOG" -> 532
        else -> 0
    }
}
