package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import o.yBy

/**
 * The Boolean argument is ignored; each call sends the same sticker message again.
 */
internal class GifMessageSender(private val channel: IChatChannel, private val mediaId: String, private val mediaType: String, private val mediaUrl: String, private val width: Int, private val height: Int, private val caption: String) : Function1<Boolean, yBy<out ChatChannelMessageEvent>> {
	override fun invoke(p1: Boolean): yBy<out ChatChannelMessageEvent> {
		return channel.sendGiphyGifStickerMediaMessage(mediaId, mediaType, mediaUrl, width, height, caption)
	}
}
