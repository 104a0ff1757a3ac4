// Stand-in for Sendbird's channel list listener (SDK not served).
package com.sendbird.android.handler

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext

/**
 * GroupChannelCollection.onChannelChanged calls these with one channel per call.
 */
interface GroupChannelCollectionHandler {
  fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>)

  fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>)

  fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>)
}
