package app

import o.HigherKind

/**
 * A left or a right value, as right() and left() make them; flatMap goes on from a right value
 * and passes a left one through unchanged.
 */
sealed class InclusiveOr<out A, out B> : HigherKind<HigherKind<*, @UnsafeVariance A>, @UnsafeVariance B> {
    data class Left<out A>(val value: A) : InclusiveOr<A, Nothing>()

    data class Right<out B>(val value: B) : InclusiveOr<Nothing, B>()

    fun <D> flatMap(f: (B) -> InclusiveOr<@UnsafeVariance A, D>): InclusiveOr<A, D> =
        when (this) {
            is Left -> this
            is Right -> f(value)
        }
}
