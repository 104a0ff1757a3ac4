/*
 * Keeps the proactive reporting settings. Backend availability, both gap values, the last modal
 * time and the drop-logs flag are kept in the bug-reporting preferences through delegates. The
 * local enable flag and the two gap overrides are kept only in memory. Reporting counts as enabled
 * only when the stored backend flag and the local flag are both true. Each gap getter uses a
 * non-zero in-memory override before the stored backend value.
 */
package com.instabug.bug.proactivereporting.configs

import com.instabug.bug.preferences.BugPreferencesKey
import com.instabug.bug.preferences.toPreferenceEntry

internal object ProactiveReportingConfigs :
    ProactiveReportingConfig {
    @get:JvmName("storedProactiveReportingBEAvailability") @set:JvmName("storeProactiveReportingBEAvailability")
    private var proactiveReportingBEAvailability: Boolean by toPreferenceEntry(BugPreferencesKey.proactiveReportingEnabled)
    /**
     * Held only in memory and starts false in each process, so isEnabled stays false until
     * setLocalEnabled(true) is called.
     */
    private var localEnabled = false

    @get:JvmName("storedShouldDropLogs") @set:JvmName("storeShouldDropLogs")
    private var shouldDropLogs: Boolean by toPreferenceEntry(BugPreferencesKey.dropStateLogs)

    // A non-zero override takes precedence over the backend value.
    private var modalsGapOverride = 0L
    @get:JvmName("storedModalsGapBEValue") @set:JvmName("storeModalsGapBEValue")
    private var modalsGapBEValue by toPreferenceEntry(BugPreferencesKey.modalsGapBE)
    private var modalsGapCache = modalsGapBEValue

    /**
     * Follows the same rule as modalsGapOverride: 0 means no override, so the stored detection gap
     * is used.
     */
    private var detectionGapOverride = 0L
    @get:JvmName("storedDetectionGapBEValue") @set:JvmName("storeDetectionGapBEValue")
    private var detectionGapBEValue by toPreferenceEntry(BugPreferencesKey.detectionGapBE)
    private var detectionGapCache = detectionGapBEValue

    @get:JvmName("storedLastModalTime") @set:JvmName("storeLastModalTime")
    private var lastModalTime by toPreferenceEntry(BugPreferencesKey.lastModalMillis)

    override fun isEnabled(): Boolean {
        // For example, if the backend flag is true and the local flag is false, the result is
        // false.
        return proactiveReportingBEAvailability && localEnabled
    }

    fun isLocalEnabled() = localEnabled

    override fun setLocalEnabled(enabled: Boolean) {
        localEnabled = enabled
    }

    override fun getProactiveReportingBEAvailability() = proactiveReportingBEAvailability

    override fun setProactiveReportingBEAvailability(proactiveReportingBEAvailability: Boolean) {
        this.proactiveReportingBEAvailability = proactiveReportingBEAvailability
    }

    /**
     * Any non-zero override wins. With override 0 and a stored value of 5000 the result is 5000,
     * and with override 2000 it is 2000.
     */
    override fun getModalsGap() = if (modalsGapOverride != 0L) modalsGapOverride else modalsGapBEValue

    fun getModalsGapOverride() = modalsGapOverride

    override fun setModalsGapOverride(value: Long) {
        modalsGapOverride = value
    }


    fun getModalsGapBEValue() = modalsGapBEValue

    override fun setModalsGapBEValue(value: Long) {
        modalsGapBEValue = value
    }

    override fun getDetectionGap() =
        if (detectionGapOverride != 0L) detectionGapOverride else detectionGapBEValue

    fun getDetectionGapOverride() = detectionGapOverride
    fun getDetectionGapBEValue() = detectionGapBEValue

    override fun setDetectionGapOverride(value: Long) {
        this.detectionGapOverride = value
    }

    override fun setDetectionGapBEValue(value: Long) {
        this.detectionGapBEValue = value
    }

    override fun getLastModalTime() = lastModalTime

    /**
     * Goes through the delegate, so the value is written to preferences and is still there after a
     * restart.
     */
    override fun setLastModalTime(lastModalTime: Long) {
        this.lastModalTime = lastModalTime
    }

    override fun setShouldDropLogs(shouldDropLogs: Boolean) {
        this.shouldDropLogs = shouldDropLogs
    }

    override fun getShouldDropLogs() = shouldDropLogs
}
