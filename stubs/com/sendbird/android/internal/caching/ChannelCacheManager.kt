// Stand-in for the chat SDK's channel cache manager (the SDK's core is not in this source): makes
// the channel objects that the chat service's answers describe and keeps them by url. The channels
// themselves live in the in-memory chat service (LocalChatStore), so a channel made here is the
// service's group channel (a feed channel stands on it); an answer naming a channel the service
// doesn't hold makes none.
package com.sendbird.android.internal.caching

import com.google.gson.JsonObject
import com.sendbird.android.LocalChatStore
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.internal.utils.getStringOrNull

class ChannelCacheManager {
  val channelDataSource: ChannelDataSource = ChannelDataSourceImpl()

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

  /** Keeps the channel in the cache; a group channel's live lists hear that it changed. */
  fun upsertChannel(channel: BaseChannel) {
    upsertChannels(listOf(channel))
    (channel as? GroupChannel ?: (channel as? FeedChannel)?.groupChannel)?.let { LocalChatStore.channelChanged(it) }
  }

  /** The message windows on the channel hear the messages sent to it. */
  fun upsertMessagesAndNotify(channel: BaseChannel, messages: List<BaseMessage>) {
    val group = channel as? GroupChannel ?: (channel as? FeedChannel)?.groupChannel ?: return
    messages.forEach { m -> LocalChatStore.messageCollections.forEach { it.onMessageSent(group, m) } }
  }

  /** Keeps the channels in the cache under their urls. */
  fun upsertChannels(channels: List<BaseChannel>) {
    channels.forEach { channelDataSource.channelCache[it.url] = it }
  }
}
