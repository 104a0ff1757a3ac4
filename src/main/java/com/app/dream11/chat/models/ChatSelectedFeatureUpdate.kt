package com.app.dream11.chat.models

import com.app.dream11.core.event.EventType
import com.app.dream11.model.FeatureUpdate

/** A chat the user leaves while its thumbnail is kept on screen: the chat, its picture, its kind and how it is kept. */
class ChatSelectedFeatureUpdate(val channelUrl: String, val profilePic: String?, val chatType: String, val retentionType: Int) :
    FeatureUpdate(EventType.CURRENT_RETAIN_CHAT)
