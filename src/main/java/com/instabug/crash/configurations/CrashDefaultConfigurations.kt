package com.instabug.crash.configurations

import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.logging.runOrReportError
import com.instabug.crash.di.CrashLocator
import org.json.JSONObject

/**
 * Crash reporting's part of the features response: under "crashes", whether crash reporting,
 * non-fatals, the metadata callback and immediate metadata sync are available (a missing key
 * keeps the current value); repro screenshots' availability is "crashes_repro_screenshots".
 */
class CrashDefaultConfigurations : ConfigurationsHandler {
    override fun handleConfiguration(jsonString: String?) {
        jsonString ?: return
        runCatching {
            val response = JSONObject(jsonString)
            val configurations = CrashLocator.getConfigurations()
            response.optJSONObject("crashes")?.let { crashes ->
                crashes.optBoolean("crash_reporting", configurations.isCrashReportingAvailable)
                    .let { configurations.isCrashReportingAvailable = it }
                crashes.optBoolean("non_fatals", configurations.isNonFatalReportingAvailable)
                    .let { configurations.isNonFatalReportingAvailable = it }
                crashes.optBoolean("metadata_callback", configurations.isCrashMetaDataCallbackEnabled)
                    .let { configurations.isCrashMetaDataCallbackEnabled = it }
                crashes.optBoolean("metadata_immediate_sync", configurations.isMetadataImmediateSyncAvailable)
                    .let { configurations.isMetadataImmediateSyncAvailable = it }
            }
            if (response.has("crashes_repro_screenshots")) {
                (CrashLocator.getCrashSettings() as? CrashSettingsImpl)
                    ?.setReproScreenshotsAvailable(response.optBoolean("crashes_repro_screenshots"))
            }
        }.runOrReportError("Couldn't parse crash reporting's configurations")
    }

    override fun migrateCurrentConfiguration() {
        // The configuration has had one form so far.
    }
}
