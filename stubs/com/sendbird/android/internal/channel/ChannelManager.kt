// Stand-in for the chat SDK's channel manager (the SDK's core is not in this source), made with
// the SDK's main object: the tree's queries, messages and syncs reach the channels the SDK holds
// through its cache manager.
package com.sendbird.android.internal.channel

import com.sendbird.android.internal.caching.ChannelCacheManager
import com.sendbird.android.internal.main.SendbirdContext

class ChannelManager(val context: SendbirdContext) {
  val channelCacheManager = ChannelCacheManager()
}
