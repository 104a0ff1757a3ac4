// Stand-in for the chat SDK's notification collection listener (SDK not served): what a window on
// a feed (notification) channel hears.
package com.sendbird.android.handler

import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.collection.FeedChannelContext
import com.sendbird.android.collection.NotificationContext
import com.sendbird.android.message.BaseMessage

interface NotificationCollectionHandler : BaseMessageCollectionHandler {
  fun onMessagesAdded(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)

  fun onMessagesUpdated(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)

  fun onMessagesDeleted(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)

  fun onChannelUpdated(context: FeedChannelContext, channel: FeedChannel)

  fun onChannelDeleted(context: FeedChannelContext, channelUrl: String)
}
