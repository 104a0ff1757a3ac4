// Stand-in for the chat SDK's collection base (the SDK's core is not in this source): a live
// window of the SDK's data. It keeps its lifecycle; once it registers, it hears the commands the
// SDK dispatches (a login under way or done, a logout, the app closing the connection, a
// reconnect) through the event dispatcher, and the chat service's message and channel events
// (the in-memory service, LocalChatStore, hands them to the registered collections) until it is
// disposed.
package com.sendbird.android.collection

import com.sendbird.android.LocalChatStore
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.eventdispatcher.EventListener
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.internal.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.internal.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.internal.network.commands.internal.LogoutCommand
import com.sendbird.android.internal.network.commands.internal.ReconnectingCommand
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.RestrictionInfo

abstract class BaseCollection(
  val context: SendbirdContext,
  val channelManager: ChannelManager,
  private val withEventDispatcher: ((EventDispatcher) -> Unit) -> Unit,
  key: String
) : EventListener {
  /** The key the collection subscribes under: its kind, what it watches, and the instance. */
  private val subscriptionKey = "${javaClass.simpleName}_${key}_${System.identityHashCode(this)}"

  @Volatile
  var collectionLifecycle: CollectionLifecycle = CollectionLifecycle.CREATED
    protected set

  /** Held while the collection is disposed, and by the parts that must not see it half disposed. */
  protected val lifecycleLock = Any()

  /** Live: started and not disposed. */
  val isLive: Boolean
    get() = collectionLifecycle == CollectionLifecycle.INITIALIZED

  val isDisposed: Boolean
    get() = collectionLifecycle == CollectionLifecycle.DISPOSED

  @Throws(SendbirdException::class)
  protected fun throwIfNotLive() {
    if (isDisposed) throw SendbirdException("Collection has been disposed.", 800600)
    if (!isLive) throw SendbirdException("Collection has not been initialized.", 800100)
  }

  /** Starts hearing the SDK's commands and the chat service's events. */
  protected open fun registerEventHandler() {
    withEventDispatcher { it.subscribe(subscriptionKey, this) }
    LocalChatStore.messageCollections.addIfAbsent(this)
  }

  protected open fun unregisterEventHandler() {
    withEventDispatcher { it.unsubscribe(subscriptionKey) }
    LocalChatStore.messageCollections.remove(this)
  }

  override fun onEvent(command: Command, completionHandler: () -> Unit) {
    handleCommand(command)
    completionHandler()
  }

  /** A command the SDK dispatched: the connection's changes reach the collection's hooks. */
  protected open fun handleCommand(command: Command) {
    when (command) {
      is AuthenticatingCommand -> onAuthenticating(false)
      is ReconnectingCommand -> onAuthenticating(true)
      is AuthenticatedCommand -> onAuthenticated()
      is LogoutCommand -> onDisconnected(true)
      is ExternalDisconnectedCommand -> onDisconnected(false)
    }
  }

  open fun dispose() {
    cleanUp(false)
  }

  /** Disposes the collection: it hears nothing more. */
  open fun cleanUp(postClearCache: Boolean) {
    collectionLifecycle = CollectionLifecycle.DISPOSED
    unregisterEventHandler()
  }

  abstract fun onAuthenticating(fromReconnect: Boolean)

  abstract fun onAuthenticated()

  abstract fun onDisconnected(logout: Boolean)

  abstract fun onMessageAdded(source: CollectionEventSource, channel: BaseChannel, message: BaseMessage)

  abstract fun onMessagesUpdated(source: CollectionEventSource, channel: BaseChannel, messages: List<BaseMessage>)

  abstract fun onMessageDeleted(source: CollectionEventSource, channel: BaseChannel, messageId: Long)

  abstract fun onChannelUpdated(source: CollectionEventSource, detail: EventDetail, channel: BaseChannel)

  abstract fun onChannelsUpdated(source: CollectionEventSource, detail: EventDetail, channels: List<BaseChannel>)

  abstract fun onChannelDeleted(source: CollectionEventSource, detail: EventDetail, channel: BaseChannel)

  abstract fun onChannelDeleted(source: CollectionEventSource, detail: EventDetail, channelUrl: String, channelType: ChannelType)

  abstract fun onCurrentUserMuteChanged(restrictionInfo: RestrictionInfo?)
}
