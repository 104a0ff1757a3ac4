// Stand-in for the chat SDK's feed (notification) channel (SDK not served): a channel of type FEED
// that stands on a group channel; it is made with the group channel's url, name, cover, data,
// custom type, creation time and frozen state, and the tree's code unwraps it to that group channel;
// its last message is the group channel's.
package com.sendbird.android.channel

class FeedChannel(
  @get:JvmName("getGroupChannel\$sendbird_release")
  internal val groupChannel: GroupChannel
) : BaseChannel(
  groupChannel.url,
  groupChannel.name,
  groupChannel.coverUrl,
  groupChannel.data,
  groupChannel.customType,
  groupChannel.createdAt,
  groupChannel.isFrozen
) {
  override val channelType: ChannelType
    get() = ChannelType.FEED

  val lastMessage: com.sendbird.android.message.BaseMessage?
    get() = groupChannel.lastMessage
}
