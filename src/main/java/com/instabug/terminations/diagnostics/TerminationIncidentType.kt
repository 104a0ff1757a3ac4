/*
 * Describes termination incidents for calibration diagnostics, naming them "termination" and
 * gating reporting on TerminationReportingPredicate.
 */
package com.instabug.terminations.diagnostics

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent

class TerminationIncidentType : CalibrationDiagnosticEvent.IncidentType {
    override val diagnosticsName: String
        get() = "termination"

    override val reportingPredicate: Function0<Boolean>
        get() = TerminationReportingPredicate
}
