package o

import app.MonadInstance

/**
 * The Identity monad's instance as a binding runs in it (closeAllocator's scope): just holds the
 * value in an Identity.
 */
object IdentityMonads {
    @JvmStatic
    fun invoke(): MonadInstance<Any> = IdentityMonad

    private object IdentityMonad : MonadInstance<Any> {
        override fun <A> just(a: A): HigherKind<Any, A> = Identity(a)
    }
}
