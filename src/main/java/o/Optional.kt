package o

/**
 * A value that may be absent, for streams that can't carry null (RxJava 2 refuses null items).
 */
class Optional<T : Any>(private val value: T?) {
    fun isEmpty(): Boolean = value == null

    /** The value; throws when it is absent, so callers check isEmpty first. */
    fun get(): T = value ?: throw NoSuchElementException("No value present")
}
