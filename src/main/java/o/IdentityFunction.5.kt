/*
 * Exposes a singleton Function1 that forwards each getFloatValues argument to identity.
 */
package o

object IdentityFunction : Function1<getFloatValues, getFloatValues> {
    override fun invoke(p1: getFloatValues) = identity(p1)
}
