/*
 * Success handler for the parent-message page load. It only ends the top loading state and leaves
 * the message list unchanged.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM

internal class ParentPageLoaded(private val chatWindowVM: BaseChatWindowVM, private val presenter: BaseChatWindowPresenter<*>) : Function1<List<ChatMessageVM>, Unit> {
	override fun invoke(p1: List<ChatMessageVM>) {
		chatWindowVM.topPaginationVM.loading = false
		presenter.isPaginationMessageLoadingInProgress = false
	}
}
