package o

/**
 * A value held on one of two sides: Pair for the first, Value for the second. Any value, null
 * included, can be held.
 */
sealed class Wrapped<out A, out B> {
    data class Pair<out A>(val value: A) : Wrapped<A, Nothing>()

    data class Value<out B>(val value: B) : Wrapped<Nothing, B>()
}
