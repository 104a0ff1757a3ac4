/*
 * Carries one chat message, the kind of event that happened to it and an optional error, with the
 * message itself allowed to be null.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.model.ErrorModel

data class ChatChannelMessageEvent(val message: IMessage?, val event: MessageEvent, val error: ErrorModel? = null)
