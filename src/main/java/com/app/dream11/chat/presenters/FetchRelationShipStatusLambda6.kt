/*
 * Error callback for the same opponent-information fetch. On a non-refresh call it still logs the
 * chat-opened event, with a null user status. It then posts the mapped error, updates the ellipse
 * visibility and disables the bottom area.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IOneToOneChatChannel

internal class FetchRelationShipStatusLambda6(private val isRefresh: Boolean, private val presenter: OneToOneChatWindowPresenter, private val chatChannel: IOneToOneChatChannel) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        if (!isRefresh) {
            val chatEventHelper = presenter.chatEventHelper
            val sourceNameFromFlowState = presenter.sourceNameFromFlowState
            val contestIdFlowState = presenter.contestIdFlowState
            chatEventHelper.trackChatOpenedEvent(sourceNameFromFlowState, false, presenter.hasProfilePic(chatChannel.channelProfileUrl), contestIdFlowState, null)
        }
        presenter.postError(presenter.leagueListingFeature.mapError(it))
        presenter.updateEllipseVisiblity()
        presenter.disableBottom()
    }

}
