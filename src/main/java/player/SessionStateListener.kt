package player

/** Told each time a video session's state changes. */
interface SessionStateListener {
    fun onStateChanged(session: VideoSession)
}
