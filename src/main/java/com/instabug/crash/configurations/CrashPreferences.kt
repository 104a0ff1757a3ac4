/*
 * Holds the crash module's flags. Four are delegated to preference entries looked up by CrashKeys
 * keys, and the override flag lives only in this object's memory. The two derived flags combine
 * them, so non-fatal reporting sits behind the crash chain.
 */
package com.instabug.crash.configurations

import com.instabug.commons.preferences.SdkPreferences
import com.instabug.crash.CrashKeys

class CrashPreferences : CrashConfigurations {
    /**
     * Starts true, so until it is set false, crash reporting follows only the stored availability
     * flag.
     */
    private var crashEnabledOverride = true
    private val crashReportingAvailable = SdkPreferences.createPreferenceEntry(CrashKeys.crashReportingKey())
    private val metaDataCallbackEnabled = SdkPreferences.createPreferenceEntry(CrashKeys.metaDataCallbackKey())
    private val nonFatalReportingAvailable = SdkPreferences.createPreferenceEntry(CrashKeys.nonFatalReportingKey())
    private val metadataImmediateSyncAvailable = SdkPreferences.createPreferenceEntry(CrashKeys.metadataImmediateSyncKey())

    override var isCrashReportingAvailable: Boolean by crashReportingAvailable
    override var isCrashEnabledOverride:Boolean
        get() = crashEnabledOverride
        set(value) {
            crashEnabledOverride = value
        }
    override var isNonFatalReportingAvailable: Boolean by nonFatalReportingAvailable
    override var isCrashMetaDataCallbackEnabled: Boolean by metaDataCallbackEnabled
    override var isMetadataImmediateSyncAvailable: Boolean by metadataImmediateSyncAvailable

    /**
     * Both must be true. An override of false turns crash reporting off even when availability is
     * true.
     */
    override val isCrashReportingEnabled: Boolean
        get() = isCrashEnabledOverride and isCrashReportingAvailable

    /**
     * Non-fatals need their own flag plus full crash enablement. For example, override false
     * yields false here whatever nonFatalReportingAvailable holds.
     */
    override val isNonFatalReportingEnabled: Boolean
        get() = isNonFatalReportingAvailable and isCrashReportingEnabled
}
