/*
 * Sends one stored element to a channel, reporting the outcome as a ChannelResult rather than
 * throwing.
 */
package o

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

class TrySendBlockingCoroutine<E>(private val channel: SendChannel<Any?>, val element: E) {

  @OptIn(InternalCoroutinesApi::class)
  suspend fun trySend(): ChannelResult<Unit> {
    val result = kotlin.runCatching {
      channel.send(element)
    }
    // A failed send becomes a closed result carrying the caught exception.
    return if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
  }
}
