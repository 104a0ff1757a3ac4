/*
 * Handles a loaded page of older messages. It ends the top loading state and prepends the page at
 * the top.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

internal class OlderMessagesLoaded(private val chatWindowVM: BaseChatWindowVM, private val presenter: BaseChatWindowPresenter<*>, private val channel: IChatChannel) : Function1<List<ChatMessageVM>, Unit> {
	override fun invoke(p1: List<ChatMessageVM>) {
		chatWindowVM.topPaginationVM.loading = false
		presenter.isPaginationMessageLoadingInProgress = false
		presenter.addListOfMessages(p1, ListDirection.TOP, chatWindowVM, false)
		// Only a full page keeps top pagination on. For example, 12 messages against a page size
		// of 30 turns it off.
		presenter.isTopPaginationEnable = p1.size == channel.getMessageResultPageSize()
	}
}
