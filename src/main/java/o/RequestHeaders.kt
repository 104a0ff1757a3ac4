package o

/**
 * Headers a plugin's requests carry, by name; a header set to null is kept with no value (the
 * request sends what it is given).
 */
class RequestHeaders {
    private val headers = LinkedHashMap<String, String?>()

    @Synchronized
    fun all(): Map<String, String?> = LinkedHashMap(headers)

    @Synchronized
    fun set(name: String, value: String?) {
        headers[name] = value
    }

    @Synchronized
    fun remove(name: String) {
        headers.remove(name)
    }
}
