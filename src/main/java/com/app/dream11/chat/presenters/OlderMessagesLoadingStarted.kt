/*
 * Runs when an older-message load is subscribed. It shows the top loading indicator, sets the
 * in-progress flag and posts a view event to the presenter.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import o.PresenterViewEvent
import io.reactivex.disposables.Disposable

internal class OlderMessagesLoadingStarted(private val chatWindowVM: BaseChatWindowVM, private val presenter: BaseChatWindowPresenter<*>) : Function1<Disposable, Unit> {

	override fun invoke(p1: Disposable) {
		chatWindowVM.topPaginationVM.loading = true
		presenter.isPaginationMessageLoadingInProgress = true
		presenter.postDataViewEvent(PresenterViewEvent(26, null))
	}
}
