package o

import app.AnalyticsEvent
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.GameConfig
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.model.NewEvents

/**
 * The event service as [EventTrackingManager] implements it: events tracked for the active game to
 * the trackers named (every tracker when none is), and the screen the user is on.
 */
interface EventTrackingService {
    fun track(event: NewEvents, activeGame: GameConfig?, vararg eventTypeList: EventTracker)

    fun trackEvent(event: NewEvents, activeGame: GameConfig?, eventTypeList: List<EventTracker>?)

    /** Sent as it is, without the plugger migration copy. */
    fun sendTrackable(trackable: AnalyticsEvent, activeGame: GameConfig?, trackers: List<EventTracker>?)

    fun trackTrackable(trackable: AnalyticsEvent, activeGame: GameConfig?, trackers: List<EventTracker>?)

    fun trackCodeGenEvent(event: NewEvents, activeGame: GameConfig?, trackers: List<EventTracker>?)

    fun getPlatformScreenName(): String

    fun flush(triggerType: String)

    fun getAppsFlyerMetaData(): String

    fun getEventDataHolder(): IEventDataProvider

    fun trackScreenView(screenName: String)

    fun getCurrentScreenName(): String

    fun setActiveScreenName(activeScreenName: String)
}
