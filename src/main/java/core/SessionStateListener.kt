package core

/** Told each time a video session's state changes. */
interface SessionStateListener {
    fun onSessionStateChanged(currentSession: VideoSession)
}
