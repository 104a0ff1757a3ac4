package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents

/** Sends events to the given trackers through the feature registry's tracker, looked up at each call. */
class AnalyticsManager {

    fun trackEvent(event: NewEvents, vararg trackers: EventTracker) {
        FeatureRegistry.getInstance().tracker.trackEvent(event, *trackers)
    }
}
