package com.instabug.bug.preferences

/** The bug reporting preferences' keys with their defaults (BugPreferenceDefaults), typed as the properties read them. */
@Suppress("UNCHECKED_CAST")
internal object BugPreferencesKey {
    private val defaults = BugPreferenceDefaults.instance
    val proactiveReportingEnabled = defaults.proactiveReportingEnabled as Pair<String, Boolean>
    val dropStateLogs = defaults.dropStateLogs as Pair<String, Boolean>
    val modalsGapBE = defaults.gapBetweenModalsSeconds as Pair<String, Long>
    val detectionGapBE = defaults.modalDelayAfterDetectionSeconds as Pair<String, Long>
    val lastModalMillis = defaults.lastModalTimeMillis as Pair<String, Long>
}
