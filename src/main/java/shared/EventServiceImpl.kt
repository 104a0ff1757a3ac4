package shared

import app.AnalyticsEvent
import app.Database
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.GameConfig
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.model.NewEvents
import o.AnalyticsService
import o.AppService
import o.PlatformService

/**
 * The app's event service: builds each event with its session and hands it to the analytics service
 * for every tracker named.
 */
class EventServiceImpl(
    private val device: Device,
    private val eventDataProvider: IEventDataProvider,
    private val appService: AppService,
    private val platformService: PlatformService,
    private val eventServicesManager: AnalyticsService,
    private val database: Database
) : EventService {

    @Volatile
    private var screenName: String? = null

    override fun getContextData(): Map<String, Any?> = linkedMapOf(
        "app_version" to eventServicesManager.appVersion,
        "device_id" to eventServicesManager.deviceId,
        "user_id" to database.preferences.getInt("user_id", 0)
    )

    /** An analytics event is sent under the name its properties carry ("eventName"), with the rest. */
    override fun track(event: Any, session: Any?, trackers: List<EventTracker>) {
        for (tracker in trackers) {
            trackEvent(toNewEvents(event), session, tracker)
        }
    }

    override fun trackEvent(event: NewEvents, session: Any?, tracker: EventTracker) {
        if (session != null) {
            event.addProperty("session", session)
        }
        eventServicesManager.trackNewEvent(tracker, event)
    }

    override fun trackEvent(event: NewEvents, game: GameConfig?, trackers: List<EventTracker>) {
        track(event, null, trackers)
    }

    override fun trackAnalyticsEvent(event: AnalyticsEvent, game: GameConfig?, trackers: List<EventTracker>) {
        track(event, null, trackers)
    }

    override fun trackCodegenEvent(event: NewEvents, game: GameConfig?, trackers: List<EventTracker>) {
        track(event, null, trackers)
    }

    override fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }

    override fun getCurrentScreenName(): String? = screenName

    /** Click-stream events name the screen the user is on. */
    override fun getActiveScreenNameForCLEvents(): String? = screenName

    private fun toNewEvents(event: Any): NewEvents {
        if (event is NewEvents) {
            return event
        }
        if (event !is AnalyticsEvent) {
            return NewEvents(event.javaClass.simpleName)
        }
        val properties = event.properties
        val newEvents = NewEvents((properties["eventName"] ?: event.javaClass.simpleName).toString())
        for ((key, value) in properties) {
            if (key != "eventName") {
                newEvents.addProperty(key, value)
            }
        }
        return newEvents
    }
}
