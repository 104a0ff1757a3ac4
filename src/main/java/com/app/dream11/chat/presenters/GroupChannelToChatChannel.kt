/*
 * Casts a group chat channel to IChatChannel, throwing ClassCastException if the object does not
 * implement that interface.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IGroupChatChannel

object GroupChannelToChatChannel : (IGroupChatChannel) -> IChatChannel {
    override fun invoke(it: IGroupChatChannel): IChatChannel {
        return it as IChatChannel
    }
}
