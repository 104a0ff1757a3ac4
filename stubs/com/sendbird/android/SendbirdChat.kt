// Stand-in for Sendbird's chat SDK entry point (com.sendbird.sdk:sendbird-chat is not served by
// any registry this build reaches). It holds only the members the app calls. There is no chat
// server: the SDK keeps its state in memory (LocalChatStore). Once initialised with an
// application id a user connects (any token is taken: there is no server to check it), the
// connection handlers hear connects and disconnects, and push tokens are kept for the connected
// user (a token registered with nobody connected waits for the next connect). A second
// application id starts from an empty store. Connecting and disconnecting go through the
// connection's states (internal/network/connection); the SDK's parts hear each login (with the
// store's login answer) and logout.
package com.sendbird.android

import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectionHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.internal.auth.LoginInfo
import com.sendbird.android.internal.network.commands.internal.AuthenticatedByApiCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatingByApiCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.connection.ConnectionStateManager
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.network.connection.state.ConnectedState
import com.sendbird.android.internal.network.connection.state.ConnectingState
import com.sendbird.android.internal.network.connection.state.ReconnectingState
import com.sendbird.android.params.InitParams
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.User

object SendbirdChat {
  internal val connectionHandlers = LinkedHashMap<String, ConnectionHandler>()
  internal val channelHandlers = LinkedHashMap<String, GroupChannelHandler>()

  /** The SDK's own channel listeners (its message windows'), by key; they hear what the app's hear. */
  internal val internalChannelHandlers = java.util.concurrent.ConcurrentHashMap<String, com.sendbird.android.handler.BaseChannelHandler>()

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
  private var connectionManager = ConnectionStateManager()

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
    get() = when (connectionManager.state) {
      is ConnectedState -> ConnectionState.OPEN
      is ConnectingState, is ReconnectingState -> ConnectionState.CONNECTING
      else -> ConnectionState.CLOSED
    }

  /**
   * An empty application id fails; another id than the last starts from an empty store (and an
   * empty local cache). With caching asked for, the local cache database opens.
   */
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
        main?.db?.clearAll()
        main?.channelChangeLogsToken = null
        user = null
        socketOpen = false
        connectionManager = ConnectionStateManager()
      }
      appId = params.appId
      if (main == null) main = com.sendbird.android.internal.main.SendbirdChatMain(params.context.applicationContext)
      sendbirdChatMain.sessionManager.internalSessionHandler = connectionManager
      sendbirdChatMain.sendbirdContext.initParams = params
      if (params.useCaching) sendbirdChatMain.openLocalCache(params.context) { LocalChatStore.post { handler.onMigrationStarted() } }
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
    LocalChatStore.post { connectionManager.connect(userId, accessToken) { user, e -> handler(user, e) } }
  }

  /** Logs the user out. */
  @JvmStatic
  fun disconnect(handler: () -> Unit) {
    LocalChatStore.post { connectionManager.disconnect { handler() } }
  }

  /** Closes the connection but keeps the user (the app reconnects the same user later). */
  @JvmStatic
  fun disconnectWebSocket(handler: () -> Unit) {
    LocalChatStore.post { connectionManager.disconnectWebSocket { handler() } }
  }

  /** The connection manager's connecting state logs the user in here. */
  @Throws(SendbirdException::class)
  internal fun logIn(userId: String, authToken: String?): User {
    when {
      !isInitialized -> throw SendbirdException("The SDK is not initialised.", SendbirdException.INVALID_INITIALIZATION)
      userId.isBlank() -> throw SendbirdException("The user id is empty.", SendbirdException.INVALID_INITIALIZATION)
    }
    val previous = user
    if (previous != null && previous.userId != userId) {
      logOut(LogoutReason.NORMAL)
    }
    val connected = LocalChatStore.user(userId)
    user = connected
    socketOpen = true
    fileAuthKey = java.util.UUID.randomUUID().toString()
    sendbirdChatMain.dispatch(AuthenticatingByApiCommand(userId, authToken))
    val loginInfo = LoginInfo(sendbirdChatMain.sendbirdContext, LocalChatStore.loginAnswer(connected, authToken, fileAuthKey))
    sendbirdChatMain.dispatch(AuthenticatedByApiCommand(loginInfo.sessionKey, loginInfo.services, loginInfo))
    sendbirdChatMain.syncChannelChangeLogs()
    pendingPushToken?.let { addPushToken(userId, it, false) }
    pendingPushToken = null
    return connected
  }

  /** The connection manager's disconnected states close the user's connection here. */
  internal fun closeConnection() {
    val wasOpen = socketOpen
    socketOpen = false
    val current = user ?: return
    if (wasOpen) LocalChatStore.post { connectionHandlersCopy().forEach { it.onDisconnected(current.userId) } }
  }

  /** The connection manager's logout state logs the user out here. */
  internal fun logOut(reason: LogoutReason) {
    val previous = user ?: return
    user = null
    socketOpen = false
    fileAuthKey = null
    sendbirdChatMain.dispatch(LogoutCommand(reason))
    LocalChatStore.post { connectionHandlersCopy().forEach { it.onDisconnected(previous.userId) } }
  }

  /** The device went online or offline: a connection drops with the network and is made again when it is back. */
  internal fun onNetworkChanged(isOnline: Boolean) {
    LocalChatStore.post {
      connectionManager.onNetworkConnected(isOnline)
      if (isOnline) main?.dispatch(com.sendbird.android.internal.command.NetworkConnectedCommand(socketOpen))
      else main?.channelManager?.channelCacheManager?.markAllDirty()
    }
  }

  internal fun connectionHandlersCopy(): List<ConnectionHandler> = connectionHandlers.values.toList()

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
  fun createMessageCollection(params: MessageCollectionCreateParams): MessageCollection {
    val main = sendbirdChatMain
    return MessageCollection(
      main.sendbirdContext,
      main.channelManager,
      main.messageManager,
      { block -> block(main.eventDispatcher) },
      params.channel,
      params,
      main.statCollectorManager
    )
  }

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
