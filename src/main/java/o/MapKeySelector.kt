/*
 * Function object that returns the key of any map entry given.
 */
package o

object MapKeySelector : Function1<Map.Entry<*, *>, Any?> {
    override fun invoke(it: Map.Entry<*, *>): Any? {
        return it.key
    }
}
