package com.instabug.crash

/** The crash reporting preferences' keys, each with the value read when nothing is stored. */
object CrashKeys {
    @JvmStatic
    fun crashReportingKey(): Pair<String, Boolean> = "crash_reporting_available" to true

    @JvmStatic
    fun metaDataCallbackKey(): Pair<String, Boolean> = "crash_metadata_callback_enabled" to false

    @JvmStatic
    fun nonFatalReportingKey(): Pair<String, Boolean> = "non_fatal_reporting_available" to true

    @JvmStatic
    fun metadataImmediateSyncKey(): Pair<String, Boolean> = "crash_metadata_immediate_sync_available" to false
}
