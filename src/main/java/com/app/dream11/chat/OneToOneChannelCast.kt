/*
 * Downcasts a chat channel to a one-to-one channel, throwing ClassCastException if it is another
 * kind.
 */
package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IOneToOneChatChannel

object OneToOneChannelCast : (IChatChannel) -> IOneToOneChatChannel {
    override fun invoke(it: IChatChannel): IOneToOneChatChannel {
        return it as IOneToOneChatChannel
    }
}
