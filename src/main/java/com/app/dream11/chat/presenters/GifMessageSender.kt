/*
 * Maps a Boolean to an observable of send events for a Giphy media message on the channel. Every
 * value it sends is fixed when the object is built.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import io.reactivex.ObservableSource

internal class GifMessageSender(private val channel: IChatChannel, private val mediaId: String, private val mediaType: String, private val mediaUrl: String, private val width: Int, private val height: Int, private val caption: String) : Function1<Boolean, ObservableSource<out ChatChannelMessageEvent>> {
	/**
	 * The Boolean argument is ignored, so each call starts the same send again.
	 */
	override fun invoke(p1: Boolean): ObservableSource<out ChatChannelMessageEvent> {
		return channel.sendGiphyGifStickerMediaMessage(mediaId, mediaType, mediaUrl, width, height, caption)
	}
}
