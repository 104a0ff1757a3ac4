package com.instabug.crash.configurations

import com.instabug.commons.preferences.SdkPreferences
import com.instabug.library.visualusersteps.ReproConfigurationsProvider

/** Crash reporting's repro settings: whether crash reports carry repro steps and screenshots. */
interface CrashSettings : ReproConfigurationsProvider

/**
 * Kept in the crash preferences: the app's choice of repro steps and screenshots (both on until
 * it chooses), and whether the server makes repro screenshots available.
 */
class CrashSettingsImpl : CrashSettings {
    private var reproStepsEnabled: Boolean by SdkPreferences.createPreferenceEntry("crash_repro_steps_enabled" to true)
    private var reproScreenshotsEnabled: Boolean by SdkPreferences.createPreferenceEntry("crash_repro_screenshots_enabled" to true)
    private var screenshotsAvailable: Boolean by SdkPreferences.createPreferenceEntry("crash_repro_screenshots_available" to true)

    override fun isReproStepsEnabledSDK(): Boolean = reproStepsEnabled

    override fun setReproStepsEnabledSDK(enabled: Boolean) {
        reproStepsEnabled = enabled
    }

    override fun isReproScreenShotsEnabledSDK(): Boolean = reproScreenshotsEnabled

    override fun setReproScreenShotsEnabledSDK(enabled: Boolean) {
        reproScreenshotsEnabled = enabled
    }

    override fun isReproScreenshotsAvailable(): Boolean = screenshotsAvailable

    fun setReproScreenshotsAvailable(available: Boolean) {
        screenshotsAvailable = available
    }

    override fun isReproScreenshotsEnabled(): Boolean = screenshotsAvailable && reproScreenshotsEnabled

    override fun getReproProxyAuthId(): Int = REPRO_AUTH_ID

    companion object {
        const val REPRO_AUTH_ID = 2
    }
}
