package com.instabug.crash.configurations

/** What the crash products read of crash reporting's settings. */
interface CrashConfigurationProvider {
    val isCrashReportingEnabled: Boolean
    val isMetadataCallbackEnabled: Boolean
}
