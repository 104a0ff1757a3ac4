package com.instabug.library.sessionV3.configurations

import com.instabug.library.internal.sharedpreferences.corePref

/** Whether the v3 sessions are kept. */
interface SessionConfigurations {
    val isSessionV3Enabled: Boolean
    val isSessionTrackingEnabled: Boolean
}

/** The store rating dialog's detection settings. */
interface RateDetectionConfigurations {
    val isEnabled: Boolean
    val isCustomStoreRateEnabled: Boolean

    /** How long after the app's own dialog was invoked a rating still counts as its (microseconds). */
    val rateModeTimeoutMicros: Long
}

/** The v3 sessions' settings, kept in the SDK's preferences; all on until the server says otherwise. */
class V3SessionConfigurations : SessionConfigurations, RateDetectionConfigurations {
    override var isSessionV3Enabled: Boolean by corePref("ibg_session_v3_enabled", true)
    override var isSessionTrackingEnabled: Boolean by corePref("ibg_session_tracking_enabled", true)
    override var isEnabled: Boolean by corePref("ibg_rating_dialog_detection_enabled", true)
    override var isCustomStoreRateEnabled: Boolean by corePref("ibg_custom_store_rate_enabled", true)
    override var rateModeTimeoutMicros: Long by corePref("ibg_rate_mode_timeout_micros", 5_000_000L)
}
