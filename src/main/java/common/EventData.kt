package common

import com.dream.sports.events.filters.EventDestinations
import java.io.Serializable

/**
 * An event handed to the events mediator: its name, its properties, the destinations it is meant
 * for, and whether it skips batching. The mediator sets the id when none is given.
 */
data class EventData @JvmOverloads constructor(
    val eventName: String,
    var payload: HashMap<String, Any>,
    val destinations: List<EventDestinations>? = null,
    val sendImmediately: Boolean = false,
    var eventId: String = ""
) : Serializable
