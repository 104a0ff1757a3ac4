/*
 * Sends in-house analytics events that describe a component, either once-only through a listener
 * gate or unconditionally. All three public entry points drop calls whose component name is null
 * or empty, then hand off to dispatch, which builds the event on BackgroundExecutor and passes it
 * to AnalyticsManager. The enabled flag is the only state that changes after construction. Only
 * the four-argument track reads it, and only that method sets it.
 */
package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

class EventReporter {
    /**
     * Must be set before the four-argument track can send anything, because that method returns
     * early while this is null.
     */
    private var listener: ShouldTrackEventListener? = null
    private var enabled = true
    private val analytics = AnalyticsManager()

    fun setListener(shouldTrackEventListener: ShouldTrackEventListener) {
        this.listener = shouldTrackEventListener
    }

    fun track(
        componentName: String?,
        loadInstanceId: String?,
        source: String?,
        eventName: String
    ) {
        // Once a gated event has been dispatched, enabled stays false, so every later
        // four-argument track call does nothing.
        if (!enabled) return
        val currentListener = listener
        if (currentListener == null || !currentListener.shouldTrack()) return
        if (!componentName.isNullOrEmpty()) {
            dispatch(
                componentName,
                loadInstanceId,
                source,
                eventName
            )
            // Cleared only after a real dispatch, so calls that the listener or an empty name
            // rejected do not use up the single send.
            enabled = false
        }
    }

    /**
     * Skips both the enabled flag and the listener, and passes "" so that dispatch names the event
     * ComponentLoaded.
     */
    fun track(
        componentName: String?,
        loadInstanceId: String?,
        source: String?
    ) {
        if (!componentName.isNullOrEmpty()) {
            dispatch(
                componentName,
                loadInstanceId,
                source,
                ""
            )
        }
    }

    fun sendEvent(
        componentName: String?,
        loadInstanceId: String?,
        source: String?,
        event: String?
    ) {
        if (!componentName.isNullOrEmpty()) {
            dispatch(
                componentName,
                loadInstanceId,
                source,
                event
            )
        }
    }

    private fun dispatch(
        componentName: String,
        loadInstanceId: String?,
        source: String?,
        eventName: String?
    ) {
        // Runs on the background executor, so the timestamp is taken when the task runs rather
        // than at the call.
        BackgroundExecutor.enqueue {
            // Only an empty name is renamed to ComponentLoaded; a null eventName goes through to
            // NewEvents unchanged.
            val event = if (eventName != null && eventName.isEmpty()) {
                NewEvents(
                    "ComponentLoaded",
                    EventCategory.`$UNKNOWN`
                )
            } else {
                NewEvents(
                    eventName,
                    EventCategory.`$UNKNOWN`
                )
            }
            if (componentName.isNotEmpty()) event.addProperty(
                "componentName",
                componentName
            )
            event.addProperty("timeStamp", System.currentTimeMillis().toString())
            // let runs even for null; the check inside decides. For example, loadInstanceId "" or
            // null adds no loadInstanceId property.
            loadInstanceId.let {
                if (!it.isNullOrEmpty()) event.addProperty(
                    "loadInstanceId",
                    loadInstanceId
                )
            }
            // source is stored under the key previousScreenName, and only when it is non-empty.
            source.let {
                if (!it.isNullOrEmpty()) event.addProperty(
                    "previousScreenName",
                    source
                )
            }
            analytics.trackEvent(
                event,
                EventTracker.IN_HOUSE
            )
        }
    }

    interface ShouldTrackEventListener {
        fun shouldTrack(): Boolean
    }
}
