// Stand-in for the chat SDK's channel cache manager (the SDK's core is not in this source): makes
// the channel objects that the chat service's answers describe and keeps them by url. The channels
// themselves live in the in-memory chat service (LocalChatStore), so a channel made here is the
// service's group channel (a feed channel stands on it); an answer naming a channel the service
// doesn't hold makes none. It also keeps what a message window asks of the local cache: the
// messages not yet sent (pending or failed) by channel, when each channel's window was last used,
// and the message sync manager that makes a channel's chunk.
package com.sendbird.android.internal.caching

import com.google.gson.JsonObject
import com.sendbird.android.LocalChatStore
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import com.sendbird.android.message.SendingStatus
import java.util.concurrent.ConcurrentHashMap

class ChannelCacheManager(channelManager: ChannelManager) {
  val channelDataSource: ChannelDataSource = ChannelDataSourceImpl()

  /** Makes and extends the channels' message chunks. */
  val messageSyncManager = MessageSyncManagerImpl(channelManager.context, channelManager)

  /** The messages not sent yet (pending or failed), by channel url, by request id. */
  private val localMessages = ConcurrentHashMap<String, MutableMap<String, BaseMessage>>()

  /** When each channel's message window was last made or disposed, by url. */
  val messageCollectionLastAccessedAt: MutableMap<String, Long> = ConcurrentHashMap()

  /** The cached channel of the url, or null. */
  fun getChannelFromCache(channelUrl: String): BaseChannel? = channelDataSource.channelCache[channelUrl]

  /** The channel the object describes (see createChannels); fails when the service holds none of its url. */
  fun createChannel(type: ChannelType, obj: JsonObject, persist: Boolean, keepInCache: Boolean): BaseChannel =
    createChannels(type, listOf(obj), persist, keepInCache).firstOrNull()
      ?: throw SendbirdException("No channel with this url.", SendbirdException.CHANNEL_NOT_FOUND)

  /** Drops the channel from the cache, with its messages not sent yet. */
  fun deleteChannel(channelUrl: String, isPublic: Boolean) {
    deleteChannels(listOf(channelUrl))
    localMessages.remove(channelUrl)
  }

  /**
   * Records that the channel's window was used now. The in-memory service keeps its state on its
   * own (the main) thread: from another thread this waits until the record is written there.
   */
  fun updateMessageCollectionLastAccessedAt(channelUrl: String) {
    val written = java.util.concurrent.CountDownLatch(1)
    LocalChatStore.post {
      messageCollectionLastAccessedAt[channelUrl] = System.currentTimeMillis()
      written.countDown()
    }
    if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) written.await(5, java.util.concurrent.TimeUnit.SECONDS)
  }

  /** A sent message of the channel by id: the in-memory service's. */
  fun loadMessage(channelUrl: String, messageId: Long): BaseMessage? =
    synchronized(LocalChatStore) { LocalChatStore.channels[channelUrl] }?.messages()?.firstOrNull { it.messageId == messageId }

  /** Keeps a message not sent yet (pending or failed) under its request id; a sent one leaves. */
  fun upsertLocalMessage(message: BaseMessage) {
    val messages = localMessages.getOrPut(message.channelUrl) { ConcurrentHashMap() }
    if (message.sendingStatus == SendingStatus.PENDING || message.sendingStatus == SendingStatus.FAILED) {
      messages[message.requestId] = message
    } else {
      messages.remove(message.requestId)
    }
  }

  fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> =
    localMessages[channel.url].orEmpty().values.filter { it.sendingStatus == SendingStatus.PENDING }

  fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> =
    localMessages[channel.url].orEmpty().values.filter { it.sendingStatus == SendingStatus.FAILED }

  /** Drops the failed ones of the messages; gives their request ids. */
  fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String> {
    val held = localMessages[channel.url] ?: return emptyList()
    return messages.filter { it.sendingStatus == SendingStatus.FAILED && held.remove(it.requestId) != null }.map { it.requestId }
  }

  fun deleteAllFailedMessages(channel: BaseChannel) {
    localMessages[channel.url]?.values?.removeAll { it.sendingStatus == SendingStatus.FAILED }
  }

  /**
   * The channels of the type that the objects name (by channel_url); when keepInCache they replace
   * those of the same url in the cache. Nothing here writes channels into the local cache
   * database, so persist writes nothing more.
   */
  fun createChannels(type: ChannelType, objs: List<JsonObject>, persist: Boolean, keepInCache: Boolean): List<BaseChannel> {
    val channels = objs.mapNotNull { obj ->
      val group = obj.getStringOrNull("channel_url")?.let { synchronized(LocalChatStore) { LocalChatStore.channels[it] } }
      when {
        group == null -> null
        type == ChannelType.FEED -> FeedChannel(group)
        else -> group
      }
    }
    if (keepInCache) upsertChannels(channels)
    return channels
  }

  /** Drops the channels of the urls from the cache (the service deleted them). */
  fun deleteChannels(channelUrls: List<String>) {
    channelUrls.forEach { channelDataSource.channelCache.remove(it) }
  }

  /** Keeps the channel in the cache; unless told not to, a group channel's live lists hear that it changed. */
  @JvmOverloads
  fun upsertChannel(channel: BaseChannel, notify: Boolean = true) {
    upsertChannels(listOf(channel))
    if (!notify) return
    (channel as? GroupChannel ?: (channel as? FeedChannel)?.groupChannel)?.let { LocalChatStore.channelChanged(it) }
  }

  /** The message windows on the channel hear the messages sent to it. */
  fun upsertMessagesAndNotify(channel: BaseChannel, messages: List<BaseMessage>) {
    val group = channel as? GroupChannel ?: (channel as? FeedChannel)?.groupChannel ?: return
    messages.forEach { m ->
      LocalChatStore.messageCollections.forEach { it.onMessageAdded(com.sendbird.android.collection.CollectionEventSource.EVENT_MESSAGE_SENT, group, m) }
    }
  }

  /** Keeps the channels in the cache under their urls (as current). */
  fun upsertChannels(channels: List<BaseChannel>) {
    channels.forEach {
      it.dirty = false
      channelDataSource.channelCache[it.url] = it
    }
  }

  /** The connection dropped: every cached channel may be out of date until fetched again. */
  fun markAllDirty() {
    channelDataSource.channelCache.values.forEach { it.dirty = true }
  }
}
