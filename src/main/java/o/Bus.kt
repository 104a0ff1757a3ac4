package o

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The analytics events of the video session: a posted event reaches each subscriber in the order
 * they subscribed; the app's bus hands each event to the app's event service as well.
 */
class Bus(private val sink: (AnalyticsEvent) -> Unit) {

    private val subscribers = CopyOnWriteArrayList<(AnalyticsEvent) -> Unit>()

    fun subscribe(subscriber: (AnalyticsEvent) -> Unit) {
        subscribers.add(subscriber)
    }

    fun post(event: AnalyticsEvent) {
        sink(event)
        subscribers.forEach { it(event) }
    }

    companion object {
        private val app = Bus { event ->
            val newEvents = NewEvents(event.name)
            event.properties.forEach { (key, value) -> newEvents.addProperty(key, value) }
            ServiceFactory.getInstance().getServiceProvider().eventServices().getEventService()
                .trackEvent(newEvents, null as GameConfig?, null as List<EventTracker>?)
        }

        @JvmStatic
        fun current(): Bus = app
    }
}
