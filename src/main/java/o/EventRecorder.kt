package o

import com.app.dream11.model.NewEvents

/**
 * Records an event through the app's tracker (the registry's tracker feature), as DefEventTracker
 * does through the feature it is given.
 */
class EventRecorder {
    fun record(event: NewEvents) {
        FeatureRegistry.getInstance().tracker.trackEvent(event)
    }
}
