// Stand-in for the chat SDK's request queue (the SDK's core is not in this source): API requests
// are sent one after another on the queue's own thread and each future holds the answer. There is
// no chat service here: the answer comes from the in-memory store (LocalChatStore.answer), and a
// request that needs a connected user fails while nobody is connected. Socket commands are answered
// by the store too while the socket is open; when it isn't, a command with a REST fallback goes
// out that way (on a thread of its own, since the fallback waits for the queue).
package com.sendbird.android.internal.network

import com.google.gson.JsonObject
import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand
import com.sendbird.android.internal.network.commands.ws.SendSBCommand
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.internal.utils.Response
import java.util.concurrent.Future

interface RequestQueue {
  fun send(command: ApiRequest): Future<Response<JsonObject>>

  /** Sends the request in turn and hands its answer to the callback, on the queue's thread. */
  fun send(command: ApiRequest, callback: (Response<JsonObject>) -> Unit)

  /** Sends the request, whose answer is tied to the request id. */
  fun send(command: ApiRequest, requestId: String?): Future<Response<JsonObject>>

  /** Sends the socket command in turn; the callback gets the chat service's answer (its ack). */
  fun send(isAckRequired: Boolean, command: SendSBCommand, callback: (Response<ReceiveSBCommand>) -> Unit)
}

class RequestQueueImpl : RequestQueue {
  private val worker = NamedExecutors.INSTANCE.newSingleThreadExecutor("rq-w")

  override fun send(command: ApiRequest): Future<Response<JsonObject>> =
    worker.submit<Response<JsonObject>> { answer(command) }

  override fun send(command: ApiRequest, callback: (Response<JsonObject>) -> Unit) {
    worker.execute { callback(answer(command)) }
  }

  override fun send(command: ApiRequest, requestId: String?): Future<Response<JsonObject>> = send(command)

  private val fallbackWorker = NamedExecutors.INSTANCE.newSingleThreadExecutor("rq-fallback")

  override fun send(isAckRequired: Boolean, command: SendSBCommand, callback: (Response<ReceiveSBCommand>) -> Unit) {
    worker.execute {
      val fallback = (command as? SendFileMessageCommand)?.fallbackApiHandler
      when {
        SendbirdChat.connectedUser() != null -> callback(LocalChatStore.answer(command))
        fallback == null -> callback(Response.Failure(SendbirdChat.notConnected()))
        else -> fallbackWorker.execute {
          callback(
            try {
              Response.Success(fallback.send())
            } catch (e: SendbirdException) {
              Response.Failure(e, true)
            }
          )
        }
      }
    }
  }

  private fun answer(command: ApiRequest): Response<JsonObject> =
    if (command.isCurrentUserRequired && SendbirdChat.connectedUser() == null) {
      Response.Failure(SendbirdChat.notConnected())
    } else {
      LocalChatStore.answer(command)
    }
}
