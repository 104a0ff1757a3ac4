package com.instabug.crash.configurations

/**
 * Crash reporting's settings: what the server makes available, the app's override, and what is
 * on as a result.
 */
interface CrashConfigurations : CrashConfigurationProvider {
    var isCrashReportingAvailable: Boolean
    var isCrashEnabledOverride: Boolean
    var isNonFatalReportingAvailable: Boolean
    var isCrashMetaDataCallbackEnabled: Boolean
    var isMetadataImmediateSyncAvailable: Boolean
    override val isCrashReportingEnabled: Boolean
    val isNonFatalReportingEnabled: Boolean

    /** The app's crash-sent callback is told of sent crashes while the server allows it. */
    override val isMetadataCallbackEnabled: Boolean get() = isCrashMetaDataCallbackEnabled
}
