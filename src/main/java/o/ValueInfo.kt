/*
 * Error-handling helpers that run a suspend block and wrap its result with valueOf, or the
 * exception it throws with raiseError, on this or another ValueInfo.
 */
package o

import o.HigherKind as getFloatValues

interface ValueInfo<F, E> : CoreMLFlags<F> {
  suspend fun <G, A> handleErrorWith(info: ValueInfo<G, Throwable>, value: suspend () -> A): getFloatValues<G, A> =
    try {
      info.valueOf(value())
    } catch (throwable: Throwable) {
      info.raiseError(throwable)
    }

  fun<A> raiseError(error: E): getFloatValues<F, A>

  /**
   * value converts the caught throwable to E before raiseError.
   */
  suspend fun <A> recover(value:(Throwable) -> E, value1:suspend () -> A): getFloatValues<F, A> =
    try {
      valueOf(value1())
    } catch (throwable: Throwable) {
      raiseError(value(throwable))
    }
}
