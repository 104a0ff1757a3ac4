package app

import o.HigherKind
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs one body for BindingLauncher.launch: it is the body's scope and its completion, wraps the
 * body's value in the monad, and keeps the wrapped value (or the body's failure) for result().
 */
class BindingContinuation<F, A>(private val monad: MonadInstance<F>) :
    BindingScope<F>, Continuation<HigherKind<F, A>> {

    private var outcome: Result<HigherKind<F, A>>? = null

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<HigherKind<F, A>>) {
        outcome = result
    }

    fun wrap(value: A): HigherKind<F, A> = monad.just(value)

    /** The wrapped value; a body that failed throws its error here, one still suspended throws. */
    fun result(): HigherKind<F, A> =
        (outcome ?: throw IllegalStateException("The binding has not completed")).getOrThrow()
}
