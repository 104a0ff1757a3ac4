package o

import app.AnalyticsEvent
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.GameConfig
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.model.NewEvents
import shared.EventService

/**
 * The event service as [EventTrackingManager] implements it: events tracked for the active game to
 * the trackers named (every tracker when none is), and the screen the user is on. The app's callers
 * know it as [EventService]; their calls are answered here by the manager's own members.
 */
interface EventTrackingService : EventService {
    fun track(event: NewEvents, activeGame: GameConfig?, vararg eventTypeList: EventTracker)

    override fun trackEvent(event: NewEvents, activeGame: GameConfig?, eventTypeList: List<EventTracker>?)

    /** Sent as it is, without the plugger migration copy. */
    fun sendTrackable(trackable: AnalyticsEvent, activeGame: GameConfig?, trackers: List<EventTracker>?)

    fun trackTrackable(trackable: AnalyticsEvent, activeGame: GameConfig?, trackers: List<EventTracker>?)

    fun trackCodeGenEvent(event: NewEvents, activeGame: GameConfig?, trackers: List<EventTracker>?)

    fun getPlatformScreenName(): String

    fun flush(triggerType: String)

    fun getAppsFlyerMetaData(): String

    fun getEventDataHolder(): IEventDataProvider

    fun trackScreenView(screenName: String)

    override fun getCurrentScreenName(): String

    fun setActiveScreenName(activeScreenName: String)

    /** An event of a session: an analytics event goes under the name its properties carry ("eventName"). */
    override fun track(event: Any, session: Any?, trackers: List<EventTracker>) {
        trackInSession(toNewEvents(event), session, trackers)
    }

    override fun trackEvent(event: NewEvents, session: Any?, tracker: EventTracker) {
        trackInSession(event, session, listOf(tracker))
    }

    override fun trackAnalyticsEvent(event: AnalyticsEvent, game: GameConfig?, trackers: List<EventTracker>?) {
        trackTrackable(event, game, trackers)
    }

    override fun trackCodegenEvent(event: NewEvents, game: GameConfig?, trackers: List<EventTracker>?) {
        trackCodeGenEvent(event, game, trackers)
    }

    override fun setScreenName(screenName: String) {
        trackScreenView(screenName)
    }

    override fun getActiveScreenNameForCLEvents(): String = getPlatformScreenName()

    private fun trackInSession(event: NewEvents, session: Any?, trackers: List<EventTracker>) {
        if (session != null) {
            event.addProperty("session", session)
        }
        trackEvent(event, null, trackers)
    }

    private fun toNewEvents(event: Any): NewEvents {
        if (event is NewEvents) {
            return event
        }
        if (event !is AnalyticsEvent) {
            return NewEvents(event.javaClass.simpleName)
        }
        val newEvents = NewEvents((event.properties["eventName"] ?: event.javaClass.simpleName).toString())
        for ((key, value) in event.properties) {
            if (key != "eventName") {
                newEvents.addProperty(key, value)
            }
        }
        return newEvents
    }
}
