package app

import o.HigherKind

/**
 * The monad a binding runs in, as BindingLauncher asks its scope() for it: just wraps a plain
 * value in F.
 */
interface MonadInstance<F> {
    fun <A> just(a: A): HigherKind<F, A>
}
