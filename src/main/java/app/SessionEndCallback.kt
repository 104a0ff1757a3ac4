package app

/** Told once a video session has stepped aside (suspended) or ended, so the next one may start. */
fun interface SessionEndCallback {
    fun onSessionEnded()
}
