/*
 * Reads crashes.exit_info.enabled from a features response and stores it through the locator's
 * config provider.
 */
package com.instabug.commons.diagnostics.configurations

import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.diagnostics.di.DiagnosticsLocator
import com.instabug.commons.logging.getOrReportError
import org.json.JSONObject

internal class CrashExitInfoConfigHandler : ConfigurationsHandler {
    override fun handleConfiguration(jsonString: String?) {
        // A null response does nothing.
        jsonString?.let {
            // A missing crashes or exit_info object ends the chain with no write. An exit_info
            // object without an enabled key writes false. Malformed JSON is reported, not thrown.
            runCatching {
                JSONObject(it)
                    .optJSONObject("crashes")
                    ?.optJSONObject("exit_info")
                    ?.optBoolean("enabled")
                    ?.let(::setExitInfoEnabled)
            }.getOrReportError("Something went wrong parsing crash diagnostics response")
        }
    }

    private fun setExitInfoEnabled(enabled: Boolean) {
        DiagnosticsLocator.getConfigProvider().setEnabled(enabled)
    }

    override fun migrateCurrentConfiguration() {
        // no-op
    }
}
