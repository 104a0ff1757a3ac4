// Stand-in for the chat SDK's timeout scheduler (the SDK's core is not in this source): after the
// timeout (milliseconds) the handler hears it, on the scheduler's own named thread, once; a
// stopped scheduler doesn't call it.
package com.sendbird.android.internal.utils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class TimeoutScheduler(
  private val name: String,
  private val timeout: Long,
  private val handler: TimeoutEventHandler
) {
  fun interface TimeoutEventHandler {
    fun onTimeout(obj: Any?)
  }

  private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, name) }

  @Volatile
  private var future: ScheduledFuture<*>? = null

  /** Calls the handler once, after the timeout. */
  @Synchronized
  fun once() {
    if (executor.isShutdown) return
    future?.cancel(false)
    future = executor.schedule({
      handler.onTimeout(null)
      executor.shutdown()
    }, timeout, TimeUnit.MILLISECONDS)
  }

  /** Stops the scheduler: the handler isn't called (a call under way is interrupted when asked). */
  @Synchronized
  fun stop(mayInterruptIfRunning: Boolean) {
    future?.cancel(mayInterruptIfRunning)
    future = null
    executor.shutdown()
  }

  override fun toString(): String = "TimeoutScheduler(name=$name, timeout=$timeout)"
}
