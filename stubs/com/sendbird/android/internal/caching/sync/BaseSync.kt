// Stand-in for the chat SDK's sync base (the SDK's core is not in this source): a sync of the local
// cache with the chat service, which runs (page by page, each page to the run's handler) until it
// is done or disposed.
package com.sendbird.android.internal.caching.sync

import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.utils.Response

abstract class BaseSync<T>(
  val context: SendbirdContext,
  val channelManager: ChannelManager,
  /** Hears each change of the sync's lifecycle; none when null. */
  private val lifecycleListener: ((SyncLifeCycle) -> Unit)?
) {
  enum class SyncLifeCycle {
    CREATED,
    RUNNING,
    DONE,
    DISPOSED
  }

  fun interface RunLoopHandler<T> {
    fun onNext(result: T)
  }

  @Volatile
  var lifecycle: SyncLifeCycle = SyncLifeCycle.CREATED
    private set

  abstract val tag: String

  @Throws(SendbirdException::class)
  abstract fun run(handler: RunLoopHandler<T>)

  /** Runs the sync when it is valid. */
  @Throws(SendbirdException::class)
  fun execute(handler: RunLoopHandler<T>) {
    checkValid()
    run(handler)
  }

  fun dispose() = changeLifecycle(SyncLifeCycle.DISPOSED)

  protected fun changeLifecycle(lifecycle: SyncLifeCycle) {
    this.lifecycle = lifecycle
    lifecycleListener?.invoke(lifecycle)
  }

  /** Whether the sync goes on loading: while it runs (not disposed). */
  protected fun shouldContinueLoading(): Boolean = lifecycle == SyncLifeCycle.RUNNING

  /** A disposed sync can't run. */
  @Throws(SendbirdException::class)
  protected open fun checkValid() {
    if (lifecycle == SyncLifeCycle.DISPOSED) throw SendbirdException("The sync is disposed.", SendbirdException.REQUEST_FAILED)
  }

  /** Sends the request and waits for its answer; a request that can't be sent throws. */
  @Throws(SendbirdException::class)
  protected fun requestOrThrow(request: ApiRequest): Response<JsonObject> =
    try {
      context.requestQueue.send(request).get()
    } catch (e: Exception) {
      throw SendbirdException(e)
    }
}
