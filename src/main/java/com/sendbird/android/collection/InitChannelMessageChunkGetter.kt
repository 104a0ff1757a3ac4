/*
 * Function object that takes a group channel and returns that channel's messageChunk property.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

internal object InitChannelMessageChunkGetter : (GroupChannel) -> MessageChunk {
    override fun invoke(groupChannel: GroupChannel) = groupChannel.messageChunk
}
