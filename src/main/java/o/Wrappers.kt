package o

/**
 * Takes the held value out of a wrapper: a Kinded's content, or the value on either side of a
 * Wrapped.
 */
object Wrappers {
    fun unwrap(kinded: Kinded): Any? = kinded.content

    fun unwrap(wrapped: Wrapped<*, *>): Any? = when (wrapped) {
        is Wrapped.Pair -> wrapped.value
        is Wrapped.Value -> wrapped.value
    }
}
