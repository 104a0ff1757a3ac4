/*
 * Handles the page loaded around a parent message. When the page holds the message with the given
 * timestamp, it replaces the list, highlights that message and scrolls to it. Otherwise it posts a
 * default error.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.R
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

internal class ParentPageHighlighter(private val messageTimestamp: Long, private val chatWindowVM: BaseChatWindowVM, private val presenter: BaseChatWindowPresenter<*>) : Function1<List<ChatMessageVM>, Unit> {
	override fun invoke(p1: List<ChatMessageVM>) {
		// The loaded page replaces the list only if it holds the parent message; otherwise an error is shown.
		p1.firstOrNull { it.iMessage.messageTimestamp == messageTimestamp }?.let {
			// The list view model and the message map are both cleared, so the page does not mix
			// with messages from before the jump.
			chatWindowVM.clearMessages()
			with(presenter) {
				messageMap.clear()
				// The list no longer reaches the newest message after this jump.
				isLastPageInMemory = false
				addListOfMessages(p1, ListDirection.TOP, chatWindowVM, false)
				// Top pagination stays on only when the page is full. With no channel, it is off.
				isTopPaginationEnable = (chatChannel?.run { p1.size == getPrevNextMessagseResultSize() })
						?: false

				val index = chatWindowMessagingHelper.getMessageIndex(chatWindowVM.messages, messageTimestamp)
				// An index of -1 means the message is not in the list, so there is no highlight
				// and no scroll.
				if (index.first != -1) {
					index.second?.isMessageHighLightNeeded = true
					updateScrollBottomButtonVisibility(true)
					scrollToPosition(index.first)
				}
			}
		} ?: presenter.apply {
			postError(resourceProvider.getString(R.string.default_error_message))
		}
	}
}
