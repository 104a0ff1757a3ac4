package o

import app.AnalyticsEvent
import app.FailureCause
import com.app.dream11.integration.EventTracker
import common.FetchCallback
import common.PluggerProvider

/**
 * The plugger's start: fetches the Plugger config for a start source and reports how it went to
 * the in-house tracker, PluggerInitialized on success and PluggerFailed (cause, source) on failure.
 */
object PluggerInitializer {

    /** Without a Plugger client nothing is fetched and nothing is reported. */
    fun fetchPluggerData(source: String) {
        PluggerProvider.getClient()?.fetch(object : FetchCallback {
            override fun onSuccess() {
                logEvent(PluggerInitialized())
            }

            override fun onFailure(throwable: Throwable) {
                logEvent(createErrorEvent(throwable.localizedMessage ?: "PLUGGER_FETCH_FAIL", source))
            }
        })
    }

    fun createErrorEvent(cause: String, source: String): AnalyticsEvent =
        PluggerFailed(FailureCause(cause), FailurePoint(source))

    /** An event held back before the start goes out like any other. */
    fun dispatchPendingEvent(event: AnalyticsEvent) {
        logEvent(event)
    }

    fun logEvent(event: AnalyticsEvent) {
        FeatureRegistry.getInstance().tracker.trackEvent(event, EventTracker.IN_HOUSE)
    }
}
