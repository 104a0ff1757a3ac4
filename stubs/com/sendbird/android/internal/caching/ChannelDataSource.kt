// Stand-in for the chat SDK's channel data source (the SDK's core is not in this source): the
// channels the SDK has made from the chat service's answers, by url. There is no local database
// here: the cache lives in memory.
package com.sendbird.android.internal.caching

import com.sendbird.android.channel.BaseChannel
import java.util.concurrent.ConcurrentHashMap

interface ChannelDataSource {
  val channelCache: MutableMap<String, BaseChannel>
}

class ChannelDataSourceImpl : ChannelDataSource {
  override val channelCache: MutableMap<String, BaseChannel> = ConcurrentHashMap()
}
