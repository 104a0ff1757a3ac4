/*
 * Failure handler for loading older messages. It clears the top loading indicator and the
 * in-progress flag, then reports the error.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM

internal class OlderMessagesFailed(private val chatWindowVM: BaseChatWindowVM, private val presenter: BaseChatWindowPresenter<*>): Function1<Throwable, Unit> {
	override fun invoke(p1: Throwable) {
		chatWindowVM.topPaginationVM.loading = false
		presenter.isPaginationMessageLoadingInProgress = false
		presenter.onMessageLoadFailure(p1)
	}
}
