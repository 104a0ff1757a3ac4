package player

/** Hears the events of a player view (playhead, loaded, error ...) as session events. */
fun interface PlayheadListener {
    fun onPlayheadEvent(event: SessionEvent)
}
