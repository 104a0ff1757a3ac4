package com.app.dream11.social.pendingrequest

import com.app.dream11.chat.interfaces.IChatChannel

/** A request's channel url, as the request views read it. */
val IChatChannel.channelUrl: String
    get() = getChannelUrl()
