/*
 * Holds session replay settings of two kinds. In-memory toggles are set by the app or by handle
 * and start as true on every new instance. Stored values live in core preferences, and
 * applyOverride fills them from a JSON config. Most public checks combine the two kinds: a feature
 * is active only when both its stored availability flag and its in-memory enabled flag are true;
 * for example, isSessionReplayActive needs both srEnabled and srAvailable. applyOverride reads the
 * top-level log character limits first and then the nested session_replay object, and it reports
 * and logs any failure instead of throwing.
 */
package com.instabug.library.sessionreplay.configurations

import com.instabug.library.core.InstabugCore
import com.instabug.library.internal.sharedpreferences.corePref
import com.instabug.library.sessionreplay.SessionReplayPrefs
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.constructErrorMessage
import org.json.JSONObject

class SessionReplayConfigurations2 : SessionReplayConfigurations {

    private var sessionReplayEnabled: Boolean = true
    private var srEnabled: Boolean = true
    /**
     * This is held in a core preference rather than in this object, so it keeps its last stored
     * value until applyOverride writes it again.
     */
    private var srAvailable : Boolean by corePref(SessionReplayPrefs.srAvailablePref())
    private var networkLogsEnabled: Boolean = true
    private var networkLogsAvailable  : Boolean by corePref(SessionReplayPrefs.networkLogsAvailablePref())
    var networkLogLimit: Int by corePref(SessionReplayPrefs.networkLogLimitPref())
        private set
    private var ibgLogsEnabled: Boolean = true
    private var ibgLogsAvailable: Boolean by corePref(SessionReplayPrefs.ibgLogsAvailablePref())
    var ibgLogsLimit: Int by corePref(SessionReplayPrefs.ibgLogsLimitPref())
        private set
    private var userStepsAvailable : Boolean by corePref(SessionReplayPrefs.userStepsAvailablePref())
    private var userStepsEnabled: Boolean = true
    override var isReproScreenshotsAvailable : Boolean by corePref(SessionReplayPrefs.reproScreenshotsAvailablePref())
    private var reproScreenshotsConfigured = true
    override var screenshotsCompressionQuality: Float by corePref(SessionReplayPrefs.screenshotsCompressionQualityPref())
        private set
    private var reproStepsConfigured: Boolean = true
    private var maxSDKSize: Float by corePref(SessionReplayPrefs.maxSdkSizePref())
    override var maxLogs: Int by corePref(SessionReplayPrefs.maxLogsPref())
        private set
    override var samplingRate: Int by corePref(SessionReplayPrefs.samplingRatePref())
        private set
    override var maxSessionSize: Float by corePref(SessionReplayPrefs.maxSessionSizePref())
        private set
    override var maxScreenshotsSizePerSession: Float by corePref(SessionReplayPrefs.maxScreenshotsSizePerSessionPref())
        private set
    override var isMonitoringAvailable: Boolean by corePref(SessionReplayPrefs.monitoringAvailablePref())
    private var internalSessionLinkPrefix: String by corePref(SessionReplayPrefs.sessionLinkPrefixPref())
    override var isCallbackEnabled: Boolean by corePref(SessionReplayPrefs.callbackEnabledPref())
        private set
    private var reproStepsEnabledSDK: Boolean = true
    private var reproScreenShotsEnabledSDK: Boolean = true

    /**
     * Only key 4 is read, and a missing key leaves all four repro flags unchanged. Mode 0 or less
     * turns steps and screenshots off, 1 turns steps on and screenshots off, and 2 or more turns
     * both on.
     */
    override fun handle(modesMap: Map<Int, Int>) {
        modesMap[4]?.let { reproMode ->
            reproStepsConfigured = reproMode > 0
            reproStepsEnabledSDK = reproMode > 0
            reproScreenshotsConfigured = reproMode > 1
            reproScreenShotsEnabledSDK = reproMode > 1
        }
    }

    /**
     * sessionReplayEnabled is a separate flag from srEnabled and takes no part in
     * isSessionReplayActive.
     */
    override fun isSessionReplayEnabled() = sessionReplayEnabled

    override fun isSessionReplayActive() = srEnabled && srAvailable

    override fun setSessionReplayEnabled(isEnabled: Boolean) {
        sessionReplayEnabled = isEnabled
    }

    override fun setSrEnabled(isEnabled: Boolean) {
        srEnabled = isEnabled
    }

    override fun isSrAvailable(): Boolean {
        return srAvailable
    }

    override fun isUserStepsAvailable(): Boolean {
        return userStepsAvailable
    }

    override fun isUserStepsEnabled(): Boolean {
        return userStepsEnabled
    }

    override fun setUserStepsEnabled(isEnabled: Boolean) {
        userStepsEnabled = isEnabled
    }

    override fun isNetworkLogsAvailable(): Boolean {
        return networkLogsAvailable
    }

    override fun isNetworkLogsActive(): Boolean {
        return isNetworkLogsAvailable() && isNetworkLogsEnabled()
    }

    override fun isNetworkLogsEnabled(): Boolean {
        return networkLogsEnabled
    }

    override fun setNetworkLogsEnabled(isEnabled: Boolean) {
        networkLogsEnabled = isEnabled
    }

    override fun isIbgLogsAvailable(): Boolean {
        return ibgLogsAvailable
    }

    override fun isIbgLogsEnabled(): Boolean {
        return ibgLogsEnabled
    }

    override fun setIbgLogsEnabled(isEnabled: Boolean) {
        ibgLogsEnabled = isEnabled
    }

    override fun isIbgLogsCapturable(): Boolean {
        return isIbgLogsAvailable() && isIbgLogsEnabled()
    }

    override fun canCaptureUserSteps(): Boolean {
        return isUserStepsAvailable() && isUserStepsEnabled()
    }

    override fun isReproStepsConfigured(): Boolean {
        return reproStepsConfigured
    }

    fun setReproStepsConfigured(isConfigured: Boolean) {
        reproStepsConfigured = isConfigured
    }

    override fun isReproStepsEnabledSDK(): Boolean {
        return reproStepsEnabledSDK
    }

    override fun setReproStepsEnabledSDK(isEnabled: Boolean) {
        reproStepsEnabledSDK = isEnabled
    }

    override fun isReproScreenShotsEnabledSDK(): Boolean {
        return reproScreenShotsEnabledSDK
    }

    /**
     * Repro steps depend on the SDK flag and on session replay being active, not on
     * reproStepsConfigured.
     */
    override fun isReproStepsEnabled(): Boolean {
        return isReproStepsEnabledSDK() && isSessionReplayActive()
    }

    override fun isReproScreenshotsConfigured(): Boolean {
        return reproScreenshotsConfigured
    }

    fun setReproScreenshotsConfigured(isConfigured: Boolean) {
        reproScreenshotsConfigured = isConfigured
    }

    /**
     * Screenshots need all three: the SDK flag, active session replay and the screenshots
     * availability stored from the last config.
     */
    override fun isReproScreenshotsEnabled(): Boolean {
        return isReproScreenShotsEnabledSDK() && isSessionReplayActive() && isReproScreenshotsAvailable
    }

    override fun setReproScreenShotsEnabledSDK(isEnabled: Boolean) {
        reproScreenShotsEnabledSDK = isEnabled
    }

    /**
     * Unknown log types get Int.MAX_VALUE and so have no practical limit. "NETWORK_LOG" returns
     * networkLogLimit, which is 10240 after an override that lacks the key.
     */
    override fun getLogLimit(logType: String): Int {
        return when (logType) {
            "NETWORK_LOG" -> networkLogLimit
            "IBG_LOG" -> ibgLogsLimit
            else -> Int.MAX_VALUE
        }
    }

    override fun getMaxSdkSize(): Float {
        return maxSDKSize
    }

    /**
     * Malformed JSON throws in the constructor and leaves every stored value unchanged. Once
     * parsing succeeds, the log limits are written even if session_replay is absent.
     */
    override fun applyOverride(newConfig: String) {
        runCatching {
            val sessionReplayConfig = JSONObject(newConfig)
            val configWithLogLimits = parseLogLimits(sessionReplayConfig)
            parseSessionReplayConfig(configWithLogLimits)
        }.onFailure {
            val errorMessage = "Something Went Wrong While Handling Session Replay Configurations Change".constructErrorMessage(it)
            InstabugCore.reportError(it, errorMessage)
            InstabugSDKLogger.e("IBG-Core", errorMessage, it)
        }
    }

    override fun getReproProxyAuthId(): Int {
        return 3
    }

    /**
     * "broken_link" is stored when the config has no url, and it is returned to callers as null.
     */
    override fun getSessionLinkPrefix(): String? {
        val prefix = internalSessionLinkPrefix
        return if (prefix != "broken_link") prefix else null
    }

    private fun parseLogLimits(sessionReplayConfig: JSONObject): JSONObject {
        // The limits come from the top level of the config, not from session_replay, and fall back
        // to 10240 and 500 characters when their keys are missing.
        networkLogLimit = sessionReplayConfig.optInt(
            "network_log_char_limit",
            10240
        )
        ibgLogsLimit = sessionReplayConfig.optInt(
            "instabug_log_char_limit",
            500
        )
        return sessionReplayConfig
    }

    private fun parseSessionReplayConfig(sessionReplayConfig: JSONObject): JSONObject? {
        // If session_replay is missing or not an object, nothing here is written and the earlier
        // stored values remain; applyOverride ignores the return value. Replay availability
        // defaults to false when "enabled" is absent, while the other availability flags default
        // to true.
        return sessionReplayConfig.optJSONObject("session_replay")?.also { safeReproStepsJson ->
            srAvailable = safeReproStepsJson.optBoolean(
                "enabled",
                false
            )

            networkLogsAvailable = safeReproStepsJson.optBoolean(
                "network",
                true
            )

            userStepsAvailable = safeReproStepsJson.optBoolean(
                "user_steps",
                true
            )
            isReproScreenshotsAvailable = safeReproStepsJson.optBoolean(
                "screenshots",
                true
            )
            // The JSON number is read as a double and narrowed to Float, so a missing key gives
            // 0.25f.
            screenshotsCompressionQuality = (
                safeReproStepsJson.optDouble(
                    "screenshots_compression",
                    0.25
                ).toFloat()
                )

            ibgLogsAvailable = safeReproStepsJson.optBoolean(
                "instabug_log",
                true
            )
            // Sizes are in megabytes, as the key names show. When the keys are absent the defaults
            // are 50 for the SDK, 15 per session and 2 for screenshots per session.
            maxSDKSize = safeReproStepsJson.optDouble(
                "max_sdk_mb",
                50.0
            ).toFloat()

            maxLogs = safeReproStepsJson.optInt(
                "max_logs",
                500
            )
            samplingRate = safeReproStepsJson.optInt(
                "sampling_rate",
                30
            )
            maxSessionSize = safeReproStepsJson.optDouble(
                "max_session_mb",
                15.0
            ).toFloat()
            maxScreenshotsSizePerSession = safeReproStepsJson.optDouble(
                "max_session_screenshots_mb",
                2.0
            ).toFloat()
            isMonitoringAvailable = safeReproStepsJson.optBoolean(
                "monitoring_metadata_enabled",
                true
            )
            internalSessionLinkPrefix = safeReproStepsJson.optString(
                "url",
                "broken_link"
            )
            isCallbackEnabled = safeReproStepsJson.optBoolean(
                "callback_enabled",
                true
            )
        }
    }
}
