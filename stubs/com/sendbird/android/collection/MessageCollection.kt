// Stand-in for Sendbird's live message window of a channel (SDK not served). It reads the
// in-memory channel's messages: starting gives the page around the starting point (the earlier
// messages up to the previous result size, the later ones up to the next result size), loading
// pages back and forth from the loaded edges, and while it is not disposed and holds the newest
// messages its handler hears each message sent to the channel, reaction changes on loaded messages
// and channel changes. There is no local cache: a start answers the cache with an empty list.
package com.sendbird.android.collection

import com.sendbird.android.LocalChatStore
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageCollectionCreateParams

class MessageCollection(val params: MessageCollectionCreateParams) {
  private var handler: MessageCollectionHandler? = null
  private val loaded = ArrayList<BaseMessage>()
  private var initialized = false
  private var disposed = false

  @Volatile
  var hasNext: Boolean = false
    private set

  @Volatile
  var hasPrevious: Boolean = false
    private set

  private val listParams get() = params.messageListParams

  init {
    LocalChatStore.messageCollections.add(this)
  }

  private fun channelMessages(): List<BaseMessage> =
    params.channel.messages().filter {
      when (listParams.messageTypeFilter) {
        MessageTypeFilter.ALL -> true
        MessageTypeFilter.USER -> it is UserMessage
        MessageTypeFilter.FILE -> it is FileMessage
        MessageTypeFilter.ADMIN -> it is AdminMessage
      }
    }

  /** The loaded messages in the order the params ask for. */
  private fun ordered(messages: List<BaseMessage>): List<BaseMessage> =
    if (listParams.reverse) messages.sortedByDescending { it.createdAt } else messages.sortedBy { it.createdAt }

  /** Fails the call when the collection is disposed or nobody is connected. */
  private fun failure(): SendbirdException? = when {
    disposed -> SendbirdException("Collection has been disposed.", 800600)
    SendbirdChat.connectedUser() == null -> SendbirdChat.notConnected()
    else -> null
  }

  fun initialize(policy: MessageCollectionInitPolicy, handler: MessageCollectionInitHandler) {
    LocalChatStore.post {
      val e = failure()
      if (e != null) {
        handler.onCacheResult(null, e)
        handler.onApiResult(null, e)
        return@post
      }
      val all = channelMessages()
      val point = params.startingPoint
      val before = all.filter { it.createdAt < point || (listParams.isInclusive && it.createdAt == point) }
      val after = all.filter { it.createdAt > point }
      val page = before.takeLast(listParams.previousResultSize) + after.take(listParams.nextResultSize)
      synchronized(this) {
        loaded.clear()
        loaded.addAll(page)
        hasPrevious = before.size > listParams.previousResultSize
        hasNext = after.size > listParams.nextResultSize
        initialized = true
      }
      handler.onCacheResult(emptyList(), null)
      handler.onApiResult(ordered(page), null)
    }
  }

  fun setMessageCollectionHandler(handler: MessageCollectionHandler?) {
    this.handler = handler
  }

  fun loadNext(handler: (List<BaseMessage>?, SendbirdException?) -> Unit) {
    LocalChatStore.post {
      val e = failure()
      if (e != null || !initialized) {
        handler(null, e ?: SendbirdException("Collection has not been initialized.", 800100))
        return@post
      }
      val newest = synchronized(this) { loaded.maxOfOrNull { it.createdAt } } ?: params.startingPoint
      val after = channelMessages().filter { it.createdAt > newest }
      val page = after.take(listParams.nextResultSize)
      synchronized(this) {
        loaded.addAll(page)
        hasNext = after.size > page.size
      }
      handler(ordered(page), null)
    }
  }

  fun loadPrevious(handler: (List<BaseMessage>?, SendbirdException?) -> Unit) {
    LocalChatStore.post {
      val e = failure()
      if (e != null || !initialized) {
        handler(null, e ?: SendbirdException("Collection has not been initialized.", 800100))
        return@post
      }
      val oldest = synchronized(this) { loaded.minOfOrNull { it.createdAt } } ?: params.startingPoint
      val before = channelMessages().filter { it.createdAt < oldest }
      val page = before.takeLast(listParams.previousResultSize)
      synchronized(this) {
        loaded.addAll(page)
        hasPrevious = before.size > page.size
      }
      handler(ordered(page), null)
    }
  }

  internal fun onMessageSent(channel: GroupChannel, message: BaseMessage) {
    if (disposed || !initialized || hasNext || channel !== params.channel) return
    if (message !in channelMessages()) return
    synchronized(this) { loaded.add(message) }
    handler?.onMessagesAdded(MessageContext(CollectionEventSource.EVENT_MESSAGE_SENT, message.sendingStatus), channel, listOf(message))
  }

  internal fun onMessageUpdated(channel: GroupChannel, message: BaseMessage) {
    if (disposed || channel !== params.channel) return
    if (synchronized(this) { loaded.none { it.messageId == message.messageId } }) return
    handler?.onMessagesUpdated(MessageContext(CollectionEventSource.EVENT_REACTION_UPDATED, message.sendingStatus), channel, listOf(message))
  }

  internal fun onChannelChanged(channel: GroupChannel) {
    if (disposed || !initialized || channel !== params.channel) return
    handler?.onChannelUpdated(GroupChannelContext(CollectionEventSource.EVENT_CHANNEL_CHANGED), channel)
  }

  fun dispose() {
    disposed = true
    handler = null
    LocalChatStore.messageCollections.remove(this)
  }
}
