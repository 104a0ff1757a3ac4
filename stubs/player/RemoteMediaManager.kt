// Stand-in: the cast (remote playback) route of the video player, as player.VideoSession calls it.
// Casting runs on Google Cast's framework and a receiver device, neither of which is here: no cast
// device is ever connected, so the status stays "not casting" (code 0) and no listener is told of
// a remote session.
package player

import java.util.concurrent.CopyOnWriteArrayList

class RemoteMediaManager private constructor() {

    /** The cast route's status; code 3 means a remote device plays. */
    class Status(val code: Int)

    val status: Status = Status(0)

    private val listeners = CopyOnWriteArrayList<CastListener>()

    fun addListener(listener: CastListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: CastListener) {
        listeners.remove(listener)
    }

    companion object {
        private val instance = RemoteMediaManager()

        @JvmStatic
        fun getInstance(): RemoteMediaManager = instance
    }
}
