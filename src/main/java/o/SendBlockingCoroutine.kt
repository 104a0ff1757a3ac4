/*
 * Holds one element and a channel, sending the element on request.
 */
package o

import kotlinx.coroutines.channels.SendChannel

class SendBlockingCoroutine<E>(private val channel: SendChannel<Any?>, val element: E) {
  suspend fun send() = channel.send(element)
}
