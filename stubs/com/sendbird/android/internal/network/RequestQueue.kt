// Stand-in for the chat SDK's request queue (the SDK's core is not in this source): API requests
// are sent one after another on the queue's own thread and each future holds the answer. There is
// no chat service here: the answer comes from the in-memory store (LocalChatStore.answer), and a
// request that needs a connected user fails while nobody is connected.
package com.sendbird.android.internal.network

import com.google.gson.JsonObject
import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.utils.NamedExecutors
import com.sendbird.android.internal.utils.Response
import java.util.concurrent.Future

interface RequestQueue {
  fun send(command: ApiRequest): Future<Response<JsonObject>>

  /** Sends the request in turn and hands its answer to the callback, on the queue's thread. */
  fun send(command: ApiRequest, callback: (Response<JsonObject>) -> Unit)
}

class RequestQueueImpl : RequestQueue {
  private val worker = NamedExecutors.INSTANCE.newSingleThreadExecutor("rq-w")

  override fun send(command: ApiRequest): Future<Response<JsonObject>> =
    worker.submit<Response<JsonObject>> { answer(command) }

  override fun send(command: ApiRequest, callback: (Response<JsonObject>) -> Unit) {
    worker.execute { callback(answer(command)) }
  }

  private fun answer(command: ApiRequest): Response<JsonObject> =
    if (command.isCurrentUserRequired && SendbirdChat.connectedUser() == null) {
      Response.Failure(SendbirdChat.notConnected())
    } else {
      LocalChatStore.answer(command)
    }
}
