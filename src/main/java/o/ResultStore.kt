package o

import java.util.concurrent.ConcurrentHashMap

/**
 * The home screen's prefetched answers by query key (o.HomeDataLoader): [Loading] while a key's
 * fetch runs, then the response's data or the error it failed with. A null answer (a response
 * without data) leaves nothing under its key.
 */
object ResultStore {
    /** What a key holds while its fetch runs. */
    object Loading

    private val entries = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun markLoading(key: String) {
        entries[key] = Loading
    }

    @JvmStatic
    fun put(key: String, value: Any?) {
        if (value == null) entries.remove(key) else entries[key] = value
    }

    /** What the key holds now: [Loading], the data, the error, or null when never loaded. */
    @JvmStatic
    fun get(key: String): Any? = entries[key]
}
