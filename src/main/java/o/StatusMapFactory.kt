package o

/**
 * The one-entry property map of a status event, such as "Success" to true.
 */
object StatusMapFactory {
    fun create(key: String, value: Any): Map<String, Any> = mapOf(key to value)
}
