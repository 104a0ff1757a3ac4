/*
 * Handles a failure to open the chat channel by setting the page's error state, hiding the
 * progress bar, passing the error to the presenter, sending tracking events and logging the
 * exception.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.model.ErrorModel
import common.ErrorLogger as ErrorReporter

internal class ChannelLoadFailed(private val pageVM: BaseChatWindowVM, private val presenter: BaseChatWindowPresenter<*>) : Function1<Throwable, Unit> {
	override fun invoke(p1: Throwable) {
		with(presenter) {
			this@ChannelLoadFailed.pageVM.shouldShowErrorState.set(true)
			showHideProgressBar(false)
			onChannelError(p1)
			chatEventHelper.trackChatOpenFailedEvent(getSourceFromFlowState())
			if(p1 is ErrorModel)
				// Only an ErrorModel failure sends this event. The chat URL is null when the flow
				// state is not a BaseChatFlowState.
				chatEventHelper.sendGroupOpenFailedEvent(p1, (flowState as? BaseChatFlowState)?.chatUrl)
			ErrorReporter.logException(p1)
		}
	}
}
