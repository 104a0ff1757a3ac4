// Stand-in for Sendbird's live channel list (SDK not served). Without a chat server it holds no
// channels, has no more to load, and a load answers an error.
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.GroupChannelCollectionCreateParams

class GroupChannelCollection(val params: GroupChannelCollectionCreateParams) {
  val channelList: List<GroupChannel>
    get() = emptyList()

  val hasMore: Boolean
    get() = false

  fun loadMore(handler: (List<GroupChannel>?, SendbirdException?) -> Unit) {
    handler(null, SendbirdException.noServer())
  }

  fun dispose() {}
}
