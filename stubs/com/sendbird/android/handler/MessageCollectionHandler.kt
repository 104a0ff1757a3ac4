// Stand-in for Sendbird's message window listener (SDK not served): what a window on a group
// channel hears.
package com.sendbird.android.handler

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.message.BaseMessage

interface MessageCollectionHandler : BaseMessageCollectionHandler {
  fun onMessagesAdded(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)

  fun onMessagesUpdated(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)

  fun onMessagesDeleted(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)

  fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel)

  fun onChannelDeleted(context: GroupChannelContext, channelUrl: String)
}
