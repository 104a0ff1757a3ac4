// Stand-in for Sendbird's chat SDK entry point (com.sendbird.sdk:sendbird-chat is not served by
// any registry this build reaches). It holds only the members the app calls. There is no chat
// server: the SDK keeps its state in memory (LocalChatStore). Once initialised with an
// application id a user connects (any token is taken: there is no server to check it), the
// connection handlers hear connects and disconnects, and push tokens are kept for the connected
// user (a token registered with nobody connected waits for the next connect). A second
// application id starts from an empty store.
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
  internal val connectionHandlers = LinkedHashMap<String, ConnectionHandler>()
  internal val channelHandlers = LinkedHashMap<String, GroupChannelHandler>()

  @Volatile
  private var appId: String? = null

  @Volatile
  private var user: User? = null

  @Volatile
  private var socketOpen = false

  private var pendingPushToken: String? = null

  /** The key that urls of files needing authentication carry; made for each connection. */
  @Volatile
  internal var fileAuthKey: String? = null
    private set

  @Volatile
  private var main: com.sendbird.android.internal.main.SendbirdChatMain? = null

  /** The SDK's main object, made by init. */
  internal val sendbirdChatMain: com.sendbird.android.internal.main.SendbirdChatMain
    get() = main ?: throw SendbirdException("The SDK is not initialised.", SendbirdException.INVALID_INITIALIZATION)

  @JvmStatic
  val isInitialized: Boolean
    get() = appId != null

  /** The user last connected; kept when only the web socket is closed. */
  @JvmStatic
  val currentUser: User?
    get() = user

  @JvmStatic
  val connectionState: ConnectionState
    get() = if (user != null && socketOpen) ConnectionState.OPEN else ConnectionState.CLOSED

  /** An empty application id fails; another id than the last starts from an empty store. */
  @JvmStatic
  fun init(params: InitParams, handler: InitResultHandler) {
    if (params.appId.isBlank()) {
      LocalChatStore.post {
        handler.onInitFailed(SendbirdException("The application id is empty.", SendbirdException.INVALID_INITIALIZATION))
      }
      return
    }
    synchronized(this) {
      if (appId != null && appId != params.appId) {
        LocalChatStore.clear()
        user = null
        socketOpen = false
      }
      appId = params.appId
      if (main == null) main = com.sendbird.android.internal.main.SendbirdChatMain(params.context.applicationContext)
    }
    LocalChatStore.post { handler.onInitSucceed() }
  }

  /** This stand-in's own version (it is not a release of the SDK). */
  @JvmStatic
  fun getSdkVersion(): String = "0.0.0-local"

  @JvmStatic
  fun getOsVersion(): String = android.os.Build.VERSION.RELEASE ?: ""

  @JvmStatic
  fun addConnectionHandler(identifier: String, handler: ConnectionHandler) {
    connectionHandlers[identifier] = handler
  }

  @JvmStatic
  fun addChannelHandler(identifier: String, handler: GroupChannelHandler) {
    channelHandlers[identifier] = handler
  }

  /** Connects the user (a user id not seen before is a new user); another user is disconnected first. */
  @JvmStatic
  fun connect(userId: String, accessToken: String?, handler: (User?, SendbirdException?) -> Unit) {
    LocalChatStore.post {
      when {
        !isInitialized -> handler(null, SendbirdException("The SDK is not initialised.", SendbirdException.INVALID_INITIALIZATION))
        userId.isBlank() -> handler(null, SendbirdException("The user id is empty.", SendbirdException.INVALID_INITIALIZATION))
        else -> {
          val previous = user
          if (previous != null && previous.userId != userId) {
            connectionHandlers.values.toList().forEach { it.onDisconnected(previous.userId) }
          }
          val connected = LocalChatStore.user(userId)
          user = connected
          socketOpen = true
          fileAuthKey = java.util.UUID.randomUUID().toString()
          pendingPushToken?.let { addPushToken(userId, it, false) }
          pendingPushToken = null
          handler(connected, null)
          connectionHandlers.values.toList().forEach { it.onConnected(userId) }
        }
      }
    }
  }

  /** Logs the user out. */
  @JvmStatic
  fun disconnect(handler: () -> Unit) {
    LocalChatStore.post {
      val previous = user
      user = null
      socketOpen = false
      fileAuthKey = null
      previous?.let { p -> connectionHandlers.values.toList().forEach { it.onDisconnected(p.userId) } }
      handler()
    }
  }

  /** Closes the connection but keeps the user (the app reconnects the same user later). */
  @JvmStatic
  fun disconnectWebSocket(handler: () -> Unit) {
    LocalChatStore.post {
      val wasOpen = socketOpen
      socketOpen = false
      user?.let { u -> if (wasOpen) connectionHandlers.values.toList().forEach { it.onDisconnected(u.userId) } }
      handler()
    }
  }

  @JvmStatic
  fun registerPushToken(
    token: String,
    unique: Boolean,
    handler: (PushTokenRegistrationStatus, SendbirdException?) -> Unit
  ) {
    LocalChatStore.post {
      val current = user
      if (current == null || !socketOpen) {
        pendingPushToken = token
        handler(PushTokenRegistrationStatus.PENDING, null)
      } else {
        addPushToken(current.userId, token, unique)
        handler(PushTokenRegistrationStatus.SUCCESS, null)
      }
    }
  }

  @JvmStatic
  fun unregisterPushTokenAll(handler: (SendbirdException?) -> Unit) {
    LocalChatStore.post {
      val current = user
      if (current == null || !socketOpen) {
        handler(notConnected())
      } else {
        synchronized(LocalChatStore) { LocalChatStore.pushTokens.remove(current.userId) }
        handler(null)
      }
    }
  }

  @JvmStatic
  fun createGroupChannelCollection(params: GroupChannelCollectionCreateParams): GroupChannelCollection =
    GroupChannelCollection(params)

  @JvmStatic
  fun createMessageCollection(params: MessageCollectionCreateParams): MessageCollection =
    MessageCollection(params)

  /** The connected user, or null while nobody is connected. */
  internal fun connectedUser(): User? = if (socketOpen) user else null

  internal fun notConnected() = SendbirdException("No user is connected.", SendbirdException.REQUEST_FAILED)

  private fun addPushToken(userId: String, token: String, unique: Boolean) {
    synchronized(LocalChatStore) {
      val tokens = LocalChatStore.pushTokens.getOrPut(userId) { LinkedHashSet() }
      if (unique) tokens.clear()
      tokens.add(token)
    }
  }
}
