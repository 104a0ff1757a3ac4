package core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/** The app as the players see it: the SDK's logger and whether the app is in the foreground. */
class AppEnvironment private constructor() {

    val logger: Logger
        get() = PlayerManager.getInstance().logger

    fun isForeground(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /** Brings the synced sessions up to date before they are paused or resumed together. */
    fun syncPlayback() = PlaybackSync.prune()

    /** Where the video sessions are registered to follow the app (pause and resume together). */
    fun getSessionRegistry(): PlaybackSync = PlaybackSync

    companion object {
        private val instance = AppEnvironment()

        @JvmStatic
        fun getInstance(): AppEnvironment = instance
    }
}
