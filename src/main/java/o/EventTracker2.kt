/*
 * Each invoke builds a NewEvents, has the properties callback fill a fresh map, copies every entry
 * onto the event and records it through a new EventRecorder.
 */
package o

import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import java.io.Serializable

class EventTracker2(
    private val name: String,
    private val category: EventCategory,
    private val properties: (map: MutableMap<String, Serializable>) -> Unit
) : () -> Unit {
    override fun invoke() = EventRecorder().record(NewEvents(name, category).apply {
        val map = HashMap<String, Serializable>()
        properties(map)
        map.forEach { (k, v) -> addProperty(k, v) }
    })
}
