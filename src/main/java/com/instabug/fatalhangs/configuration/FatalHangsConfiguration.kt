package com.instabug.fatalhangs.configuration

import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.preferences.SdkPreferences
import com.instabug.crash.di.CrashLocator
import com.instabug.fatalhangs.di.FatalHangsLocator
import com.instabug.library.Instabug
import com.instabug.library.visualusersteps.ReproConfigurationsProvider
import org.json.JSONObject

/** Fatal hangs reporting's settings, and its repro settings. */
interface FatalHangsConfiguration : ReproConfigurationsProvider {
    /** Hangs are reported: the SDK and crash reporting are on, and the server makes fatal hangs available. */
    val isFatalHangsEnabled: Boolean

    var isFatalHangsAvailable: Boolean

    /** How long (milliseconds) the main thread must be blocked to count as a fatal hang. */
    var fatalHangsSensitivity: Long
}

/** Kept in the crash preferences: available, with a 2 second threshold, until the server says otherwise. */
class SyncConfiguration : FatalHangsConfiguration {
    override var isFatalHangsAvailable: Boolean by SdkPreferences.createPreferenceEntry("fatal_hangs_available" to true)
    override var fatalHangsSensitivity: Long by SdkPreferences.createPreferenceEntry("fatal_hangs_sensitivity" to 2000L)
    private var reproStepsEnabled: Boolean by SdkPreferences.createPreferenceEntry("fatal_hangs_repro_steps_enabled" to true)
    private var reproScreenshotsEnabled: Boolean by SdkPreferences.createPreferenceEntry("fatal_hangs_repro_screenshots_enabled" to true)

    override val isFatalHangsEnabled: Boolean
        get() = Instabug.isEnabled() && CrashLocator.getConfigurations().isCrashReportingEnabled && isFatalHangsAvailable

    override fun isReproStepsEnabledSDK(): Boolean = reproStepsEnabled

    override fun setReproStepsEnabledSDK(enabled: Boolean) {
        reproStepsEnabled = enabled
    }

    override fun isReproScreenShotsEnabledSDK(): Boolean = reproScreenshotsEnabled

    override fun setReproScreenShotsEnabledSDK(enabled: Boolean) {
        reproScreenshotsEnabled = enabled
    }

    override fun isReproScreenshotsAvailable(): Boolean = CrashLocator.getCrashSettings().isReproScreenshotsAvailable

    override fun isReproScreenshotsEnabled(): Boolean = isReproScreenshotsAvailable() && reproScreenshotsEnabled

    override fun getReproProxyAuthId(): Int = REPRO_AUTH_ID

    companion object {
        const val REPRO_AUTH_ID = 5
    }
}

/**
 * Fatal hangs' part of the features response: under "crashes", "fatal_hangs" availability and
 * "fatal_hangs_sensitivity" (milliseconds); a missing key keeps the current value. The repro mode
 * of key 9 sets fatal hangs' repro steps (1 or more) and screenshots (2 or more).
 */
class CommonsConfiguration : ConfigurationsHandler {
    private val configuration get() = FatalHangsLocator.getFatalHangsConfiguration()

    override fun handleConfiguration(jsonString: String?) {
        jsonString ?: return
        runCatching {
            JSONObject(jsonString).optJSONObject("crashes")?.let { crashes ->
                configuration.isFatalHangsAvailable = crashes.optBoolean("fatal_hangs", configuration.isFatalHangsAvailable)
                configuration.fatalHangsSensitivity = crashes.optLong("fatal_hangs_sensitivity", configuration.fatalHangsSensitivity)
            }
        }.runOrReportError("Couldn't parse fatal hangs' configurations")
    }

    override fun migrateCurrentConfiguration() {
        // The configuration has had one form so far.
    }

    override fun handle(modesMap: Map<Int, Int>?) {
        val level = modesMap?.get(REPRO_MODE_KEY) ?: return
        configuration.setReproStepsEnabledSDK(level > 0)
        configuration.setReproScreenShotsEnabledSDK(level > 1)
    }

    companion object {
        const val REPRO_MODE_KEY = 9
    }
}
