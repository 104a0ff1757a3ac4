/*
 * Function object that wraps any value, null included, in Wrapped.Value.
 */
package o

internal object ValueWrapper : (Any?) -> Wrapped.Value<Any?> {
    override fun invoke(value: Any?): Wrapped.Value<Any?> {
        return Wrapped.Value(value)
    }
}
