package o

// Hands every event collected before initialisation to the initializer, then empties the map.
object FlushEventMap : () -> Unit {
    override fun invoke() {
        // Events are dispatched in the map's iteration order; the map is cleared only after every
        // dispatch returns, so a throwing dispatch leaves all entries in place.
        PluggerPreInitDataHolder.eventMap.values.forEach { PluggerInitializer.dispatchPendingEvent(it) }
        PluggerPreInitDataHolder.eventMap.clear()
    }
}
