/*
 * Function object that returns the value of any map entry given.
 */
package o

object MapValueSelector : Function1<Map.Entry<*, *>, Any?> {
    override fun invoke(it: Map.Entry<*, *>): Any? {
        return it.value
    }
}
