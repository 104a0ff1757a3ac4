/*
 * Adapts a function on Any into a typed function, returning its Outcome unchanged.
 */
package o

class FloatValueMapping<in T : Any, out R: Any>(private val f: (Any) -> Outcome<Any, R>) : (T) -> OutcomeKind<Any, R> {
  override fun invoke(value: T): OutcomeKind<Any, R> =
    f(value)
}
