// Stand-in for Sendbird's chat SDK entry point (com.sendbird.sdk:sendbird-chat is not served by
// any registry this build reaches). It holds only the members the app calls. There is no chat
// server here: the SDK is never initialised, no user is connected, connecting and every request
// answer a SendbirdException, and queries find nothing.
package com.sendbird.android

import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.params.InitParams
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.User

object SendbirdChat {
  private val connectionHandlers = LinkedHashMap<String, ConnectionHandler>()
  private val channelHandlers = LinkedHashMap<String, GroupChannelHandler>()

  /** No chat server can be reached, so the SDK never reports itself initialised. */
  @JvmStatic
  val isInitialized: Boolean
    get() = false

  /** Nobody is ever logged in. */
  @JvmStatic
  val currentUser: User?
    get() = null

  @JvmStatic
  val connectionState: ConnectionState
    get() = ConnectionState.CLOSED

  /** There is no chat server to start against: start-up answers a failure at once. */
  @JvmStatic
  fun init(params: InitParams, handler: InitResultHandler) {
    handler.onInitFailed(SendbirdException.noServer())
  }

  @JvmStatic
  fun addConnectionHandler(identifier: String, handler: ConnectionHandler) {
    connectionHandlers[identifier] = handler
  }

  @JvmStatic
  fun addChannelHandler(identifier: String, handler: GroupChannelHandler) {
    channelHandlers[identifier] = handler
  }

  /** Answers at once with an error: there is no server to log in to. */
  @JvmStatic
  fun connect(userId: String, accessToken: String?, handler: (User?, SendbirdException?) -> Unit) {
    handler(null, SendbirdException.noServer())
  }

  @JvmStatic
  fun disconnect(handler: () -> Unit) {
    handler()
  }

  @JvmStatic
  fun disconnectWebSocket(handler: () -> Unit) {
    handler()
  }

  @JvmStatic
  fun registerPushToken(
    token: String,
    unique: Boolean,
    handler: (PushTokenRegistrationStatus, SendbirdException?) -> Unit
  ) {
    handler(PushTokenRegistrationStatus.ERROR, SendbirdException.noServer())
  }

  @JvmStatic
  fun unregisterPushTokenAll(handler: (SendbirdException?) -> Unit) {
    handler(SendbirdException.noServer())
  }

  @JvmStatic
  fun createGroupChannelCollection(params: GroupChannelCollectionCreateParams): GroupChannelCollection =
    GroupChannelCollection(params)

  @JvmStatic
  fun createMessageCollection(params: MessageCollectionCreateParams): MessageCollection =
    MessageCollection(params)
}
