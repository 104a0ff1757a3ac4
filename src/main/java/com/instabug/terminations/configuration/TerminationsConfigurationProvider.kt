package com.instabug.terminations.configuration

import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.preferences.SdkPreferences
import com.instabug.crash.di.CrashLocator
import com.instabug.library.Instabug
import org.json.JSONObject

/** Terminations reporting's settings. */
interface TerminationsConfigurationProvider {
    /** Terminations are reported: the SDK and crash reporting are on, and the server makes them available. */
    fun isEnabled(): Boolean

    var isAvailable: Boolean
}

/** Kept in the crash preferences: available until the server says otherwise. */
class TerminationsConfigurationProviderImpl : TerminationsConfigurationProvider {
    override var isAvailable: Boolean by SdkPreferences.createPreferenceEntry("terminations_available" to true)

    override fun isEnabled(): Boolean =
        Instabug.isEnabled() && CrashLocator.getConfigurations().isCrashReportingEnabled && isAvailable
}

/** Terminations' part of the features response: "terminations" under "crashes" (a missing key keeps the current value). */
class TerminationsConfigurationHandler(private val provider: TerminationsConfigurationProvider) : ConfigurationsHandler {
    override fun handleConfiguration(jsonString: String?) {
        jsonString ?: return
        runCatching {
            JSONObject(jsonString).optJSONObject("crashes")?.let { crashes ->
                provider.isAvailable = crashes.optBoolean("terminations", provider.isAvailable)
            }
        }.runOrReportError("Couldn't parse terminations' configurations")
    }

    override fun migrateCurrentConfiguration() {
        // The configuration has had one form so far.
    }
}
