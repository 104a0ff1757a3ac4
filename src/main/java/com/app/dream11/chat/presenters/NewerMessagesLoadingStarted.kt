/*
 * Runs when a newer-message load is subscribed. It shows the bottom loading indicator and sets the
 * in-progress flag, which the loaded and failed handlers later clear.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import io.reactivex.disposables.Disposable

internal class NewerMessagesLoadingStarted(private val chatWindowVM: BaseChatWindowVM, private val presenter: BaseChatWindowPresenter<*>) : Function1<Disposable, Unit> {
	override fun invoke(p1: Disposable) {
		chatWindowVM.bottomPaginationVM.loading = true
		presenter.isPaginationMessageLoadingInProgress = true
	}
}
