package com.instabug.crash.configurations

/**
 * Crash reporting's settings: what the server makes available, the app's override, and what is
 * on as a result.
 */
interface CrashConfigurations {
    var isCrashReportingAvailable: Boolean
    var isCrashEnabledOverride: Boolean
    var isNonFatalReportingAvailable: Boolean
    var isCrashMetaDataCallbackEnabled: Boolean
    var isMetadataImmediateSyncAvailable: Boolean
    val isCrashReportingEnabled: Boolean
    val isNonFatalReportingEnabled: Boolean
}
