/*
 * Guards a predicate so that null input yields false and is never passed to it.
 */
package o

class NullSafePredicate<T : Any>(private val predicate: (T) -> Boolean) : (T?) -> Boolean {
    override fun invoke(t: T?): Boolean {
        if (t != null) {
            return this.predicate.invoke(t)
        }
        return false
    }
}
