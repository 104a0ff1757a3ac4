/*
 * Forwards each argument to identity; INSTANCE offers one shared object typed for Any.
 */
package o

class IdentityFunction<T : Any> : (T) -> T {
    override fun invoke(t: T): T {
        return identity(t)
    }

    companion object {
        @JvmField
        val INSTANCE = IdentityFunction<Any>()
    }
}
