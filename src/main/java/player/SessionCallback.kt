package player

/** Told when a step asked of a video session (start, stop, suspend, resume) is done. */
fun interface SessionCallback {
    fun onDone()
}
