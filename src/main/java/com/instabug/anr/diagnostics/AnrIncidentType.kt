/*
 * Defines the ANR incident type for calibration diagnostic events.
 */
package com.instabug.anr.diagnostics

import com.instabug.anr.di.AnrLocator
import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent

internal class AnrIncidentType : CalibrationDiagnosticEvent.IncidentType {
    override val diagnosticsName: String = "anr"
    /**
     * Reads the flag on each call, so later settings changes apply.
     */
    override val reportingPredicate: () -> Boolean = { AnrLocator.configurationsProvider.isEnabled }
}
