/*
 * A singleton function object that returns its Value argument unchanged through identity.
 */
package o

internal object IdentityFunction : (Value<*, *>) -> Value<*, *> {
    override fun invoke(p1: Value<*, *>): Value<*, *> = identity(p1)
}
