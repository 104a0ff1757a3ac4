/*
 * Adapts a two-argument function into a function that takes a Pair, by destructuring it.
 */
package o

class TupleApplier(val service: (Any?, Any?) -> Any?) : (Pair<Any?, Any?>) -> Any? {
    override fun invoke(pair: Pair<Any?, Any?>): Any? {
        val (first, second) = pair
        return service.invoke(first, second)
    }
}
