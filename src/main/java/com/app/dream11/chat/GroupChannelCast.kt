/*
 * Downcasts a chat channel to a group channel, throwing ClassCastException if it is not one.
 */
package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IGroupChatChannel

object GroupChannelCast : (IChatChannel) -> IGroupChatChannel {
    override fun invoke(it: IChatChannel): IGroupChatChannel {
        return it as IGroupChatChannel
    }
}
