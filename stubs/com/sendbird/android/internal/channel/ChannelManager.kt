// Stand-in for the chat SDK's channel manager (the SDK's core is not in this source), made with
// the SDK's main object: the tree's queries, messages and syncs reach the channels the SDK holds
// through its cache manager, send through the SDK's request queue, and tell the channel handlers
// of changes. The SDK's message windows subscribe their own channel listeners here (internal ones,
// by key), which hear the same channel events as the app's.
package com.sendbird.android.internal.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.internal.caching.ChannelCacheManager
import com.sendbird.android.internal.network.RequestQueue
import com.sendbird.android.internal.main.SendbirdContext

class ChannelManager(val context: SendbirdContext) {
  val channelCacheManager = ChannelCacheManager(this)

  val requestQueue: RequestQueue
    get() = context.requestQueue

  /** Subscribes one of the SDK's own channel listeners under the key (replacing the key's earlier one). */
  fun subscribeInternal(key: String, handler: BaseChannelHandler) {
    SendbirdChat.internalChannelHandlers[key] = handler
  }

  /** Drops the listener of the key: one of the SDK's own when internal, else one the app added. */
  fun unsubscribe(isInternal: Boolean, key: String): BaseChannelHandler? =
    if (isInternal) SendbirdChat.internalChannelHandlers.remove(key) else SendbirdChat.channelHandlers.remove(key)

  /** Hands an event to every channel handler the app added. */
  fun broadcast(event: BaseChannelHandler.() -> Unit) {
    SendbirdChat.channelHandlers.values.toList().forEach(event)
  }
}
