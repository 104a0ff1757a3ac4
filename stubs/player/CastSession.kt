// Stand-in: a remote playback on a cast device (Google Cast's framework is not here; no such
// session is ever made on the JVM), as player.VideoSession reads it: the source it plays and the
// callbacks that hear its progress.
package player

import com.alneren.video.base.VideoSource
import java.util.concurrent.CopyOnWriteArrayList

class CastSession(val videoSource: VideoSource) {
    private val callbacks = CopyOnWriteArrayList<CastCallback>()

    fun addListener(callback: CastCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun removeListener(callback: CastCallback) {
        callbacks.remove(callback)
    }

    /** The receiver reported an event of its player: every callback hears it. */
    fun dispatch(event: PlayerEvent?) {
        callbacks.forEach { it.onEvent(event) }
    }
}
