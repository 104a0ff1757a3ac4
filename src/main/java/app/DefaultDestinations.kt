package app

import com.dream.sports.events.filters.EventDestinations

/** Destinations used when the client config gives none. */
object DefaultDestinations {
    /** When a fetched config lacks destinations or filters. */
    fun fallback(): List<String> = listOf(EventDestinations.IN_HOUSE.name)

    /** When no config was ever fetched: the in-house destination only. */
    fun withoutClientConfig(): List<String> = listOf(EventDestinations.IN_HOUSE.name)
}
