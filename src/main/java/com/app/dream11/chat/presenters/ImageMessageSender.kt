/*
 * Maps a Boolean to an observable of send events for a file message on the channel, using the
 * path, text, type and serialized parent message captured at construction.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import io.reactivex.ObservableSource

internal class ImageMessageSender(private val channel: IChatChannel, private val filePath: String, private val message: String, private val type: String, private val serializedParentMessage: String) : Function1<Boolean, ObservableSource<out ChatChannelMessageEvent>> {
	override fun invoke(p1: Boolean): ObservableSource<out ChatChannelMessageEvent> {
		// The file kind is always the literal "Image", and the Boolean argument is ignored.
		return channel.sendFileMessage(filePath, "Image", message, type, serializedParentMessage)
	}
}
