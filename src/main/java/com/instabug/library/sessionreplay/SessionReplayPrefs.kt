/*
 * Gives each session replay setting as a pair of its stored key and its default value, so a reader
 * can look the key up and fall back on the pair's second element when nothing is stored. The
 * functions hold no state, and each call builds a new pair.
 */
package com.instabug.library.sessionreplay

/** Session replay's persisted settings: key and default of each. */
object SessionReplayPrefs {
    /**
     * Replay itself defaults to unavailable, while six of the seven other switches below default
     * to available.
     */
    fun srAvailablePref() = "sr_available" to false
    fun networkLogsAvailablePref() = "sr_network_logs_available" to true
    fun networkLogLimitPref() = "sr_network_log_limit" to 10240
    fun ibgLogsAvailablePref() = "sr_ibg_logs_available" to true
    fun ibgLogsLimitPref() = "sr_ibg_logs_limit" to 500
    fun userStepsAvailablePref() = "sr_user_steps_available" to true
    fun reproScreenshotsAvailablePref() = "sr_repro_screenshots_available" to true
    fun screenshotsCompressionQualityPref() = "sr_screenshots_compression_quality" to 0.25f
    fun maxSdkSizePref() = "sr_max_sdk_size" to 50f
    fun maxLogsPref() = "sr_max_logs" to 500
    fun samplingRatePref() = "sr_sampling_rate" to 30
    fun maxSessionSizePref() = "sr_max_session_size" to 15f
    fun maxScreenshotsSizePerSessionPref() = "sr_max_session_screenshots_size" to 2f
    fun monitoringAvailablePref() = "sr_monitoring_available" to true
    fun sessionLinkPrefixPref() = "sr_session_link_prefix" to "broken_link"
    fun callbackEnabledPref() = "sr_callback_enabled" to true
}
