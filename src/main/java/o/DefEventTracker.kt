package o

import app.BaseFeature
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import java.io.Serializable

class DefEventTracker(
    private val def: BaseFeature,
    private val name: String,
    private val category: EventCategory,
    private val properties: (map: MutableMap<String, Serializable>) -> Unit
) : () -> Unit {
    /**
     * Same as EventTracker2 but it records through the given feature, and properties
     * are collected on every invoke.
     */
    override fun invoke() = def.trackEvent(NewEvents(name, category).apply {
        val map = HashMap<String, Serializable>()
        properties(map)
        map.forEach { (k, v) -> addProperty(k, v) }
    })
}
