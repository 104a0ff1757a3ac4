// Stand-in for Sendbird's live message window of a group channel (SDK not served), on the tree's
// BaseMessageCollection: starting gives the page around the starting point (the cache's, then the
// chat service's), loading pages back and forth from the loaded edges, and while it is live its
// handler hears each message sent to the channel, reaction changes on loaded messages and channel
// changes. It hears the in-memory chat service's events through its internal channel listener
// and the SDK's commands, from when it is made until it is disposed; a refresh reads the channel
// from the chat service.
package com.sendbird.android.collection

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.eventdispatcher.EventDispatcher
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.network.commands.api.channel.group.GetGroupChannelRequest
import com.sendbird.android.internal.stats.StatCollectorManager
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.params.MessageCollectionCreateParams

class MessageCollection internal constructor(
  context: SendbirdContext,
  channelManager: ChannelManager,
  messageManager: MessageManager,
  withEventDispatcher: ((EventDispatcher) -> Unit) -> Unit,
  channel: GroupChannel,
  createParams: MessageCollectionCreateParams,
  statsCollectorManager: StatCollectorManager
) : BaseMessageCollection<GroupChannel>(
  context,
  channelManager,
  messageManager,
  withEventDispatcher,
  channel.url,
  channel,
  createParams.messageListParams,
  createParams.startingPoint,
  createParams.prefetchMessagesOnReconnect,
  statsCollectorManager
) {
  /** The key the window's channel listener is subscribed under (one per window). */
  private val internalHandlerId = "MESSAGE_COLLECTION_GROUP_CHANNEL_HANDLER_ID_${System.identityHashCode(this)}"

  init {
    registerEventHandler()
  }

  /** The channel the window watches, as last refreshed. */
  val channel: GroupChannel
    get() = _channel

  /** Sets the listener; a disposed window takes none. */
  fun setMessageCollectionHandler(handler: MessageCollectionHandler?) {
    if (handler != null && isDisposed) {
      Logger.w("MessageCollectionHandler is not set because collection has been disposed")
      return
    }
    _baseChannelMessageCollectionHandler = handler
  }

  override fun registerEventHandler() {
    super.registerEventHandler()
    channelManager.subscribeInternal(internalHandlerId, internalGroupChannelHandler)
  }

  override fun unregisterEventHandler() {
    super.unregisterEventHandler()
    channelManager.unsubscribe(true, internalHandlerId)
  }

  @Throws(SendbirdException::class)
  override fun refreshChannelByApiBlocking(): GroupChannel {
    val url = _channel.url
    if (url.isEmpty()) throw SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
    return when (val response = channelManager.requestQueue.send(GetGroupChannelRequest(url, true)).get()) {
      is Response.Success -> channelManager.channelCacheManager.createChannel(ChannelType.GROUP, response.value, false, true) as GroupChannel
      is Response.Failure -> throw response.e
    }
  }
}
