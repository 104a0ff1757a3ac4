// Stand-in: the callback a cast session calls with its receiver's player events (Google Cast's
// framework is not here), as player.VideoSession makes it with its progress handler.
package player

class CastCallback(private val onProgress: (PlayerEvent?) -> Unit) {
    fun onEvent(event: PlayerEvent?) = onProgress(event)
}
