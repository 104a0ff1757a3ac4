/*
 * Curries a two-argument function: the outer call captures the first argument, and the inner call
 * applies both.
 */
package o

internal class CurriedFunction(private val thisCurry: (Any?, Any?) -> Any?) : (Any?) -> (Any?) -> Any? {
    override fun invoke(p1: Any?): (Any?) -> Any? = CurriedInnerFunction(p1)

    inner class CurriedInnerFunction(private val p1: Any?) : (Any?) -> Any? {
        override fun invoke(p2: Any?): Any? = thisCurry(p1, p2)
    }
}
