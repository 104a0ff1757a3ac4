package com.instabug.commons.diagnostics.event

/**
 * A diagnostics event of the crash products' calibration: the system's reason for one of the
 * app's exits, counted under the incident type it was reported as.
 */
data class CalibrationDiagnosticEvent(val internalReason: String) {
    /** A kind of incident the calibration counts: its name, and whether it is reported now. */
    interface IncidentType {
        val diagnosticsName: String
        val reportingPredicate: () -> Boolean
    }
}
