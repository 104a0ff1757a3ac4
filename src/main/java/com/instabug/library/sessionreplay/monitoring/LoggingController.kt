package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.screenshot.analytics.AnalyticsEvent
import com.instabug.library.sessionreplay.model.SRRecord
import com.instabug.library.util.extenstions.log
import com.instabug.library.sessionreplay.configurations.SessionReplaySettings as ReproConfigurationsProvider

/**
 * Default implementation for [SessionMonitor] that aggregates all the events into a [SessionReplayAnalytics]
 * and saves a copy of it to [SessionDataStore] after each handled event.
 */
internal class LoggingController(
        private val dataStore: SessionDataStore, 
        private val configurationsProvider: ReproConfigurationsProvider
) : SessionMonitor<AnalyticsEvent> {

    /**
     * Stays null outside startSession and shutdown; every mutate and save becomes a no-op then.
     */
    private var analytics: SessionReplayAnalytics? = null

    override fun startSession(sessionId: String) {
        log("[Monitoring] Initializing logging controller", "IBG-SR")
        analytics = SessionReplayAnalytics(sessionId)
    }

    override fun onNewEvent(event: AnalyticsEvent) {
        // Only capture error events are tracked
        if (event is AnalyticsEvent.CaptureError) {
            // Errors are recorded only while repro screenshots are available. Otherwise the event
            // is dropped and nothing is saved.
            val googlePlayBlockError = if (configurationsProvider.isReproScreenshotsAvailable) {
                analytics
            } else {
                null
            }

            // If errors is null, the code is neither added nor saved.
            googlePlayBlockError?.errors?.apply {
                add(event.errorCode)
                // Saves a copy so later mutations of the live analytics do not change what the
                // store holds.
                analytics?.let { dataStore.save(it.copy()) }
            }
        }
    }

    override fun onLog(record: SRRecord, flags: Int) {
        // Make sure we only hit this method only if flags are set
        if (!hasFlag(flags)) return

        // Counted for any flag in FLAGS_MASK (0x80 or 0x20), even when 0x80 is absent.
        countLog(record)

        mutateIfFlag(flags) {
            it.sessionStorageViolationDrops++
        }

        analytics?.let { dataStore.save(it.copy()) }
    }

    override fun onEventFlags(flags: Int) {
        // Make sure we only hit this method only if flags are set
        if (!hasFlag(flags)) return

        mutate {
            it.screenshotsCount++
        }

        // Every flagged event counts as a screenshot. Only 130 also adds a storage drop.
        mutateIfFlag(flags) {
            it.screenshotsStorageViolationDrops++
        }

        analytics?.let { dataStore.save(it.copy()) }
    }

    override fun onThrowable(throwable: Throwable?) {
        if (throwable == null) return
        // The deepest SessionReplayException in the cause chain wins. The top throwable is used
        // only when no cause is one.
        findSessionException(throwable)?.let { e ->
            mutate {
                it.errors?.add(e.errorCode)
            }
        }
        // Saved even when no error code was found.
        analytics?.let { dataStore.save(it.copy()) }
    }

    override fun onConfigurations(configurations: ConfigurationsSnapshot) {
        mutate {
            it.errors?.addAll(configurations.toFeatureCodes())
        }
        analytics?.let { dataStore.save(it.copy()) }
    }

    override fun shutdown() {
        log("[Monitoring] Shutting down logging controller", "IBG-SR")
        analytics = null
    }
    
    private fun countLog(record: SRRecord) {
        mutate {
            when (record.logType) {
                "NETWORK_LOG" -> it.networkLogsCount++
                "USER_STEP" -> it.userStepsCount++
                "SCREENSHOT" -> it.screenshotsMetadataCount++
                "IBG_LOG" -> it.ibgLogsCount++
            }
        }
    }

    /**
     * Only 129, 130 and 131 act; other values with 0x80 set change nothing. For example, 131 is
     * 128 + 3, which counts a sampling drop.
     */
    private fun mutateIfFlag(flags: Int, value: (SessionReplayAnalytics) -> Unit) {
        // Make sure we only hit this if the flag have the associated second bit set to 1
        if (!hasSecondFlag(flags)) return

        mutate { c ->
            when (flags) {
                // Aggregate storage quota reached
                129 -> c.isAggregateStorageViolation = true

                // Caller-specific drop counter
                130 -> value(c)

                // For each drop, add one to the sampling drop counter
                131 -> c.samplingDrops++
            }
        }
    }

    private fun mutate(mutation: (SessionReplayAnalytics) -> Unit) {
        analytics?.let { mutation(it) }
    }

    private fun hasFlag(flags: Int): Boolean {
        // Bit test: 160 is 0x80 | 0x20. For example, 0x20 passes, but 0x01 alone does not.
        return flags and FLAGS_MASK > 0
    }

    private fun hasSecondFlag(flags: Int): Boolean {
        return flags and SECOND_FLAG > 0
    }

    private fun findSessionException(source: Throwable): SessionReplayException? {
        var throwable = source
        var cause: Throwable? = source.cause
        while (cause != null) {
            if (cause is SessionReplayException) {
                throwable = cause
            }
            cause = cause.cause
        }

        return if (throwable is SessionReplayException) throwable else null
    }

    private companion object {
        const val FLAGS_MASK: Int = 160

        const val SECOND_FLAG: Int = 0x80
    }
}
