package o

/**
 * The state of a loaded value as the chat contest card's mappers read it: whether the load failed,
 * and the value, null until one has arrived.
 */
interface Resource<T> {
    val isError: Boolean
    val data: T?
}
