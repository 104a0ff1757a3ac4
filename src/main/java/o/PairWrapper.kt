/*
 * Function object that wraps any value, null included, in Wrapped.Pair.
 */
package o

internal object PairWrapper : (Any?) -> Wrapped.Pair<Any?> {
    override fun invoke(value: Any?): Wrapped.Pair<Any?> {
        return Wrapped.Pair(value)
    }
}
