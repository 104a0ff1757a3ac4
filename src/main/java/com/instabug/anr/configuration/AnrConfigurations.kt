package com.instabug.anr.configuration

import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.preferences.SdkPreferences
import com.instabug.crash.di.CrashLocator
import com.instabug.crash.settings.CrashPrefProperties
import com.instabug.library.Instabug
import com.instabug.library.visualusersteps.ReproConfigurationsProvider
import org.json.JSONObject

/** What the background ANR capture reads of the ANR settings. */
interface AnrConfigurationProvider {
    fun isAnrEnabled(): Boolean
    fun isBgAnrEnabled(): Boolean
}

/** ANR reporting's settings. */
interface ConfigurationsProvider : AnrConfigurationProvider, ReproConfigurationsProvider {
    /** ANRs are reported: the SDK, crash reporting and ANR reporting are on. */
    val isEnabled: Boolean

    /** ANRs are found from the system's exit records (Android 11 and later), not by the watchdog thread. */
    fun isAnrV2Enabled(): Boolean

    val isEarlyAnrEnabled: Boolean
    /** When the system's exit records were last looked at for ANRs. */
    val lastMigrationTime: Long

    fun setLastMigrationTime(time: Long)

    var isAnrAvailable: Boolean
    var isAnrV2Available: Boolean
    var isEarlyAnrAvailable: Boolean
}

/** Kept in the crash preferences; every kind of ANR capture is available until the server says otherwise. */
class AnrSettings : ConfigurationsProvider {
    override var isAnrAvailable: Boolean by SdkPreferences.createPreferenceEntry("anr_available" to true)
    override var isAnrV2Available: Boolean by SdkPreferences.createPreferenceEntry("anr_v2_available" to true)
    override var isEarlyAnrAvailable: Boolean by SdkPreferences.createPreferenceEntry("early_anr_available" to true)
    private var storedLastMigrationTime: Long by SdkPreferences.createPreferenceEntry(CrashPrefProperties.lastMigrationTimePref())
    override val lastMigrationTime: Long get() = storedLastMigrationTime

    override fun setLastMigrationTime(time: Long) {
        storedLastMigrationTime = time
    }
    private var reproStepsEnabled: Boolean by SdkPreferences.createPreferenceEntry("anr_repro_steps_enabled" to true)
    private var reproScreenshotsEnabled: Boolean by SdkPreferences.createPreferenceEntry("anr_repro_screenshots_enabled" to true)

    override val isEnabled: Boolean
        get() = Instabug.isEnabled() && CrashLocator.getConfigurations().isCrashReportingEnabled && isAnrAvailable

    override fun isAnrEnabled(): Boolean = isEnabled

    /** Background ANRs need ANR reporting to be available; their own availability is the stored one of [com.instabug.bganr.BgAnrConfigListener]. */
    override fun isBgAnrEnabled(): Boolean = isAnrAvailable

    override fun isAnrV2Enabled(): Boolean = isAnrV2Available

    override val isEarlyAnrEnabled: Boolean get() = isEnabled && isEarlyAnrAvailable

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
        const val REPRO_AUTH_ID = 4
    }
}

/**
 * ANR reporting's part of the features response: under "crashes", "anr", "anr_v2" and
 * "early_anr" availability (a missing key keeps the current value); the repro mode of key 7
 * sets ANRs' repro steps (1 or more) and screenshots (2 or more).
 */
internal class AnrConfiguration : ConfigurationsHandler {
    private val settings: ConfigurationsProvider get() = com.instabug.anr.di.AnrLocator.configurationsProvider

    override fun handleConfiguration(jsonString: String?) {
        jsonString ?: return
        runCatching {
            JSONObject(jsonString).optJSONObject("crashes")?.let { crashes ->
                settings.isAnrAvailable = crashes.optBoolean("anr", settings.isAnrAvailable)
                settings.isAnrV2Available = crashes.optBoolean("anr_v2", settings.isAnrV2Available)
                settings.isEarlyAnrAvailable = crashes.optBoolean("early_anr", settings.isEarlyAnrAvailable)
            }
        }.runOrReportError("Couldn't parse ANR configurations")
    }

    override fun migrateCurrentConfiguration() {
        // The configuration has had one form so far.
    }

    override fun handle(modesMap: Map<Int, Int>?) {
        val level = modesMap?.get(REPRO_MODE_KEY) ?: return
        settings.setReproStepsEnabledSDK(level > 0)
        settings.setReproScreenShotsEnabledSDK(level > 1)
    }

    companion object {
        const val REPRO_MODE_KEY = 7
    }
}
