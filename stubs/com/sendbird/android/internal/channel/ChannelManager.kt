// Stand-in for the chat SDK's channel manager (the SDK's core is not in this source), made with
// the SDK's main object: the tree's queries, messages and syncs reach the channels the SDK holds
// through its cache manager, send through the SDK's request queue, and tell the channel handlers
// of changes.
package com.sendbird.android.internal.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.internal.caching.ChannelCacheManager
import com.sendbird.android.internal.network.RequestQueue
import com.sendbird.android.internal.main.SendbirdContext

class ChannelManager(val context: SendbirdContext) {
  val channelCacheManager = ChannelCacheManager()

  val requestQueue: RequestQueue
    get() = context.requestQueue

  /** Hands an event to every channel handler the app added. */
  fun broadcast(event: BaseChannelHandler.() -> Unit) {
    SendbirdChat.channelHandlers.values.toList().forEach(event)
  }
}
