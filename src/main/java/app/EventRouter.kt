package app

import com.dream.sports.events.filters.EventDestinations
import common.EventData

/**
 * Decides which destinations an event goes to, from the destinations and filters of the client
 * config. Filters map a destination name to the event names it must not receive.
 */
object EventRouter {
    @Volatile
    private var configured = false
    @Volatile
    private var destinations: List<String> = emptyList()
    @Volatile
    private var filters: Map<String, List<String>> = emptyMap()

    /** True once a client config (fetched, stored or default) has been applied. */
    fun isWaitingForConfig(): Boolean = configured

    fun setConfigured(configured: Boolean) {
        this.configured = configured
    }

    fun getClientConfigParams(): Map<String, String> = emptyMap()

    fun getDestinations(): List<String> = destinations

    fun setDestinations(destinations: List<String>) {
        this.destinations = destinations
    }

    fun setFilters(filters: Map<String, List<String>>) {
        this.filters = filters
    }

    /** One routed copy for each of the event's destinations that the config enables. */
    fun route(eventDestinations: List<EventDestinations>?, event: EventData): Map<EventDestinations, RoutedEvent> {
        val routed = LinkedHashMap<EventDestinations, RoutedEvent>()
        for (destination in eventDestinations ?: return routed) {
            if (!destinations.contains(destination.name)) continue
            if (filters[destination.name]?.contains(event.eventName) == true) continue
            routed[destination] = RoutedEvent(true, event.copy())
        }
        return routed
    }
}
