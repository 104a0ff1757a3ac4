package com.instabug.commons.diagnostics.di

import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.diagnostics.configurations.CrashExitInfoConfigHandler
import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent
import com.instabug.commons.preferences.SdkPreferences
import com.instabug.library.diagnostics.IBGDiagnostics

/**
 * The crash diagnostics' parts: the handler of their configuration, where it is kept, and the
 * reporter of their events.
 */
object DiagnosticsLocator {
    /** Whether the server turned exit-info diagnostics on (kept in the crash preferences). */
    class ConfigProvider {
        private var storedEnabled: Boolean by SdkPreferences.createPreferenceEntry("crash_exit_info_enabled" to false)

        fun isEnabled(): Boolean = storedEnabled

        fun setEnabled(enabled: Boolean) {
            storedEnabled = enabled
        }
    }

    /** Reports each event while the diagnostics are on, through the SDK's own diagnostics. */
    class Reporter(private val configProvider: ConfigProvider) {
        fun report(event: CalibrationDiagnosticEvent) {
            if (!configProvider.isEnabled()) return
            IBGDiagnostics.reportNonFatal(IllegalStateException(event.internalReason), "calibration: ${event.internalReason}", 0)
        }
    }

    private val configProviderInstance by lazy { ConfigProvider() }
    private val configHandler by lazy { CrashExitInfoConfigHandler() }

    @JvmStatic
    fun getConfigProvider(): ConfigProvider = configProviderInstance

    @JvmStatic
    fun getConfigHandler(): ConfigurationsHandler = configHandler

    @JvmStatic
    fun getReporter(): Reporter = Reporter(configProviderInstance)
}
