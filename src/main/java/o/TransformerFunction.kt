/*
 * Binds a receiver, so each call passes it with the argument to KindFunctions.invoke.
 */
package o

internal class TransformerFunction<V>(private val receiver: KindValue) : (V) -> Any? {
    override fun invoke(p1: V): Any? = KindFunctions.invoke(receiver, p1)
}
