package o

import app.AnalyticsEvent

/** A screen's id, as a tracking event names the screen it was sent from. */
class ScreenId(val value: String)

/** The category a tracking event is filed under. */
class EventCategory(val value: String)

/** A screen view: sent under the screen's id, with its category. */
class TrackingEvent(private val screenId: ScreenId, private val category: EventCategory) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> =
        mapOf("eventName" to screenId.value, "category" to category.value)
}
