package player

/**
 * An event of a video session: what the player view reports to the session (its playhead,
 * loaded, error ... events) and what the session sends on to its player, by type with its values.
 */
class SessionEvent(val type: String, val data: MutableMap<String, Any?> = HashMap()) {
    fun get(key: String): Any? = data[key]
}
