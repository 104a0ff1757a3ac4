package analytics

import app.AnalyticsEvent

/** An analytics event's payload: its properties by their wire names, tracked as the app's other events are. */
interface EventPayload : AnalyticsEvent {
    fun toMap(): Map<String, Any>

    override fun getProperties(): Map<String, Any> = toMap()
}
