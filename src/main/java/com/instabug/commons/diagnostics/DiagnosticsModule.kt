/*
 * Connects crash diagnostics to the SDK lifecycle. A FeaturesFetched core event passes the
 * response to the configuration handler. Each wake extracts OS exit infos from the configured time
 * baseline and reports one calibration event for each exit's internal reason. The other callbacks
 * do nothing.
 */
package com.instabug.commons.diagnostics

import android.content.Context
import com.instabug.commons.ExitInfo
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.SdkListener as PluginDelegate
import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.diagnostics.di.DiagnosticsLocator
import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent
import com.instabug.commons.utils.ExitInfoUtils
import com.instabug.library.Instabug
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

internal class DiagnosticsModule : PluginDelegate {
    /**
     * This getter asks the locator on every access and does not cache the handler.
     */
    private val configHandler: ConfigurationsHandler get() = DiagnosticsLocator.getConfigHandler()

    override fun onInit(context: Context) {
        // no-op
    }

    override fun onWake() {
        // Nothing is reported if there is no application context yet.
        Instabug.getApplicationContext()?.let { reportDiagnostics(it) }
    }

    override fun onCoreEvent(event: IBGSdkCoreEvent) {
        when (event) {
            is IBGSdkCoreEvent.FeaturesFetched -> configHandler.handleConfiguration(event.response)
            else -> {
                // no-op
            }
        }
    }

    override fun onStart(context: Context) {
        // no-op
    }

    override fun onSleep() {
        // no-op
    }

    override fun onDestroy() {
        // no-op
    }

    // Reports a calibration event for the internal reason of each extracted exit info
    private fun reportDiagnostics(context: Context) {
        // Returns early when exit info is unsupported, so extraction is never attempted there.
        if (!ExitInfoUtils.isExitInfoSupported()) return
        // The sequence maps each exit info to a calibration event one at a time, and each event is
        // passed to the same reporter.
        ExitInfoExtractor()
            .extract(context, DiagnosticsConfig.INSTANCE.osExitInfoTimeBaseline as Pair<String, Long>)
            .exitInfos
            .asSequence()
            .map(ExitInfo::internalReason)
            .map(::CalibrationDiagnosticEvent)
            .forEach(DiagnosticsLocator.getReporter()::report)
    }
}
