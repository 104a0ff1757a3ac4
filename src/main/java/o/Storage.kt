package o

/**
 * Key-value storage the features share for values that live as long as the process; a key never
 * put reads as null.
 */
interface Storage<T> {
    operator fun get(key: String): T?

    fun put(key: String, value: T)

    fun remove(key: String)
}
