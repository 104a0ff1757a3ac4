// Stand-in: an event of a cast receiver's player (Google Cast's framework is not here), as
// player.VideoSession reads it: its type (DID_PLAY, PAUSED, PROGRESS, FINISHED) and its values.
package player

class PlayerEvent(val type: String, private val values: Map<String, Any?> = emptyMap()) {
    fun getLong(key: String): Long = (values[key] as Number?)?.toLong() ?: 0L
}
