package o

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The secondary API keys handed over by their holders: a request whose primary key is refused may
 * retry with one of these.
 */
object KeyHandler {

    private val keys = CopyOnWriteArraySet<String>()

    @JvmStatic
    fun handle(secondaryKey: String) {
        keys.add(secondaryKey)
    }

    @JvmStatic
    fun isFallbackKey(key: String): Boolean = keys.contains(key)
}
