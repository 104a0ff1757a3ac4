/*
 * Handles a batch of messages from the live connection. It marks messages read, converts the batch
 * to message view models with the presenter as their handler, and appends them at the bottom.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.IMessageHandler

internal class ConnectionMessagesReceiver(private val presenter: BaseChatWindowPresenter<*>): Function1<List<IMessage>, Unit> {
	override fun invoke(p1: List<IMessage>) {
		with(presenter) {
			markMessagesAsRead()
			// A missing user gives an empty user id.
			val messageList = chatWindowMessagingHelper.convertToMessageVM(p1, this as IMessageHandler, resourceProvider, user?.userId
					?: "")
			addListOfMessages(messageList, ListDirection.BOTTOM, chatWindowVM, false)
		}
	}
}
