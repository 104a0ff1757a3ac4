/*
 * Holds a group channel's creation time, last message, name and URL as one immutable value with a
 * compact string form.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

data class GroupChannelSortData(
    val createdAt: Long,
    val lastMessage: BaseMessage?,
    val name: String,
    val url: String,
) {
    /**
     * The last message is printed through its summarized form, so a null last message shows as
     * null.
     */
    override fun toString(): String =
        "GroupChannelSortData(createdAt=$createdAt, lastMessage=${lastMessage?.summarizedToString()}, name='$name', url='$url')"

    companion object {
        /**
         * Values are read once at call time, so later changes to the channel's name or URL are not
         * reflected here.
         */
        fun from(groupChannel: GroupChannel): GroupChannelSortData = GroupChannelSortData(
            createdAt = groupChannel.createdAt,
            lastMessage = groupChannel.lastMessage,
            name = groupChannel.name,
            url = groupChannel.url,
        )
    }
}
