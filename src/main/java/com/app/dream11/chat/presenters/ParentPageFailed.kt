/*
 * Failure handler for the parent-message page load. It only clears the top loading state and
 * reports no error.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM

internal class ParentPageFailed(private val chatWindowVM: BaseChatWindowVM, private val presenter: BaseChatWindowPresenter<*>) : Function1<Throwable, Unit> {
	override fun invoke(p1: Throwable) {
		chatWindowVM.topPaginationVM.loading = false
		presenter.isPaginationMessageLoadingInProgress = false
	}
}
