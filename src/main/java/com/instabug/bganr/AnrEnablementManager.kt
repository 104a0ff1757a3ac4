package com.instabug.bganr

import com.instabug.anr.configuration.AnrConfigurationProvider
import com.instabug.commons.preferences.SdkPreferences
import com.instabug.crash.configurations.CrashConfigurationProvider
import com.instabug.library.Instabug

/**
 * Manages and provides access to the enablement state of Background ANR detection.
 *
 * Background ANR detection is enabled only if all the following criteria are met:
 * 1. The Instabug SDK is enabled.
 * 2. Crash reporting is enabled.
 * 3. Background ANR is enabled in the ANR configurations.
 * 4. The stored [BgAnrAvailability] setting is enabled.
 */
internal class AnrEnablementManager(
    private val crashesConfigurations: CrashConfigurationProvider,
    private val anrConfigurations: AnrConfigurationProvider,
) : BgAnrConfigProvider {

    /**
     * The entry keeps the flag in SDK preferences, so a value set through enabled survives
     * restarts.
     */
    private val enabledStore = SdkPreferences.createPreferenceEntry(BgAnrAvailability.AVAILABILITY)
    @get:JvmName("isStoredAvailable") @set:JvmName("setStoredAvailable")
    private var isAvailable: Boolean by enabledStore

    /**
     * The checks run left to right and stop at the first false one, so the stored flag is read
     * only when the SDK, crash reporting and the background ANR configuration are all on.
     */
    override fun isEnabled(): Boolean = Instabug.isEnabled() && crashesConfigurations.isCrashReportingEnabled && anrConfigurations.isBgAnrEnabled() && enabled

    override var enabled: Boolean
        get() = isAvailable
        set(value) {
            isAvailable = value
        }

    /**
     * This reports the general ANR configuration only and ignores the background flag and the
     * stored value.
     */
    override fun isAnrConfigEnabled() = anrConfigurations.isAnrEnabled()
}
