// Stand-in for the chat SDK's task queue helpers (the SDK's core is not in this source): a future
// already done with a value, for a task that could not be queued.
package com.sendbird.android.internal.utils

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

object TaskQueue {
  @JvmStatic
  fun <T> dummyFuture(value: T): Future<T> = CompletableFuture.completedFuture(value)
}
