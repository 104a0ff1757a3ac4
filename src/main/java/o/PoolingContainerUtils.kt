/*
 * Provides coroutine suspension helpers built on CancellableContinuationImpl: a wait that ends
 * only by cancellation, a timed delay, lookup of the Delay in a context and a
 * duration-to-millisecond conversion.
 */
package o

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration

/**
 * 挂起当前协程，直到它被取消；此函数永远不会正常返回。
 */
internal suspend fun awaitResult(): Nothing = suspendCoroutineUninterceptedOrReturn { uCont ->
  val continuation = CancellableContinuationImpl(uCont.intercepted(), 1)
  // Comes before getResult so the continuation is set up for cancellation while suspended.
  continuation.initCancellability()
  continuation.getResult()
}

/**
 * 将当前协程挂起 [timeMillis] 毫秒，挂起期间可取消。
 * 如果 [timeMillis] 小于或等于 0，则立即返回；
 * 如果 [timeMillis] 是 [Long.MAX_VALUE]，则一直挂起，直到被取消。
 */
public suspend fun awaitDelay(timeMillis: Long) {
  if (timeMillis <= 0) return // 未延迟
  return suspendCoroutineUninterceptedOrReturn { uCont ->
    val continuation = CancellableContinuationImpl(uCont.intercepted(), 1)
    continuation.initCancellability()
    // 为 Long.MAX_VALUE 时不安排恢复，一直等待到取消
    if (timeMillis < Long.MAX_VALUE) {
      // The context's Delay resumes the continuation once timeMillis has elapsed.
      continuation.context.poolingContainer.scheduleResumeAfterDelay(timeMillis, continuation)
    }
    continuation.getResult()
  }
}

/**
 * 返回上下文中作为 [Delay] 的拦截器；没有时返回默认的 [Delay]。
 */
public val CoroutineContext.poolingContainer: Delay
  get() = get(ContinuationInterceptor) as? Delay ?: defaultDelay()

/**
 * 将 [timeNanos] 换算为延迟毫秒数：大于零时至少为 1 毫秒，否则为 0。
 */
public fun tagToValue(timeNanos: Duration): Long =
  if (timeNanos > Duration.ZERO) {
    // E.g. 500 microseconds has 0 whole milliseconds and is raised to 1, so a positive duration
    // never becomes a zero delay.
    timeNanos.inWholeMilliseconds.coerceAtLeast(1L)
  } else {
    0L
  }
