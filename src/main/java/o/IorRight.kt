package o

/**
 * Makes a Ior holding only a right value.
 */
object IorRight {
    fun <A> of(value: A): Ior<Nothing, A> = Ior.Right(value)
}
