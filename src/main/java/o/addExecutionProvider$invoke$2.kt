/*
 * Negates its Boolean argument: true maps to false and false to true.
 */
package o

object `addExecutionProvider$invoke$2` : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean {
        return !p1
    }
}
