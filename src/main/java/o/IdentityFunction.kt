/*
 * A stateless function object that returns the result of cleanUp.identity for its argument.
 */
package o

object IdentityFunction : (getFloatValues<*, *>) -> getFloatValues<*, *> {
    override fun invoke(p1: getFloatValues<*, *>): getFloatValues<*, *> = cleanUp.identity(p1)
}
