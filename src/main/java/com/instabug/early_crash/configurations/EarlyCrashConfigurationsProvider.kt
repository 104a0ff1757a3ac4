/*
 * Reads the early-capture flag from a configuration JSON string and passes it on to
 * EarlyCrashConfigurations; parse errors are reported instead of thrown.
 */
package com.instabug.early_crash.configurations

import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.logging.runOrReportError

import org.json.JSONObject

internal class EarlyCrashConfigurationsProvider(
    private val configProvider: EarlyCrashConfigurations
) : ConfigurationsHandler {

    override fun handleConfiguration(json: String?) {
        runCatching {
            json?.let {
                // A missing key counts as enabled, while a null json string leaves the stored
                // setting untouched.
                JSONObject(it).optBoolean("an_crash_early_capture", true).let { persistenceEnabled ->
                    configProvider.setPersistenceEnabled(persistenceEnabled)
                    persistenceEnabled
                }
            }
        }.runOrReportError("Error while parsing early crashes config")
    }

    override fun migrateCurrentConfiguration() {
    }
}
