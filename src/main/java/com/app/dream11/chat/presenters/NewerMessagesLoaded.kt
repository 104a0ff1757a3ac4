/*
 * Handles a loaded page of newer messages. It ends the bottom loading state and appends the page
 * at the bottom of the list.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

internal class NewerMessagesLoaded(private val chatWindowVM: BaseChatWindowVM, private val presenter: BaseChatWindowPresenter<*>) : Function1<List<ChatMessageVM>, Unit> {
	override fun invoke(p1: List<ChatMessageVM>) {
		chatWindowVM.bottomPaginationVM.loading = false
		presenter.isPaginationMessageLoadingInProgress = false
		// An empty page, or a list that already holds the last message, means no newer page is
		// left to fetch.
		presenter.isLastPageInMemory = p1.isEmpty() || presenter.isListContainsLastMessage()
		presenter.addListOfMessages(p1, ListDirection.BOTTOM, chatWindowVM, false)
		// This is checked again after the append, since the new page may bring in the last
		// message.
		if (presenter.isListContainsLastMessage())
			presenter.markMessagesAsRead()
	}
}
