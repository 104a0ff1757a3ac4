/*
 * Diagnostics incident type named "crash" whose predicate rereads the shared crash configuration
 * each time it is invoked.
 */
package com.instabug.crash.diagnostics

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent
import com.instabug.crash.di.CrashLocator

class CrashIncidentType : CalibrationDiagnosticEvent.IncidentType {
    override val diagnosticsName: String = "crash"

    override val reportingPredicate: () -> Boolean = {
        CrashLocator.getConfigurations().isCrashReportingEnabled
    }
}
