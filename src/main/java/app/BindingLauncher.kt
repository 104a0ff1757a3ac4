package app

import kotlin.coroutines.startCoroutine
import o.HigherKind

public interface BindingLauncher<F> {
  public fun scope(): MonadInstance<F>

  public fun <A> launch(scenarioBody: suspend BindingScope<F>.() -> A): HigherKind<F, A> {
    val test: BindingContinuation<F, A> = BindingContinuation<F, A>(scope())

    // Runs the body with the continuation as receiver and wraps its result
    val block: suspend BindingContinuation<F, A>.() -> HigherKind<F, A> = { wrap(scenarioBody()) }
    // The continuation is both the receiver and the completion, so it collects the wrapped result.
    block.startCoroutine(test, test)

    // The result is read right after starting, so the body is expected to finish without a real
    // asynchronous suspension.
    return test.result()
  }
}
