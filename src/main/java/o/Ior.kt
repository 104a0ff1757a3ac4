package o

/**
 * A left value, a right value, or both: `Left` holds only the left, `Right` only the right and
 * `Both` both. `leftValue` reads the left value and `rightValue` the right.
 */
sealed class Ior<out L, out A> {
    class Left<out L>(private val left: L) : Ior<L, Nothing>() {
        fun leftValue(): L = left
    }

    class Right<out A>(private val right: A) : Ior<Nothing, A>() {
        fun rightValue(): A = right
    }

    class Both<out L, out A>(private val left: L, private val right: A) : Ior<L, A>() {
        fun leftValue(): L = left

        fun rightValue(): A = right
    }
}
