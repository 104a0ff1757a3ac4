/*
 * Handles a successful opponent-information query for a one-to-one chat window. On first load it
 * logs the chat-opened event. It fills the toolbar subtitle and head-to-head data and stores the
 * relation status and user GUID on the presenter. It then lets the presenter build the bottom UI
 * from that status, or disables the bottom when there is none.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery

internal class FetchRelationShipStatusLambda5(private val isRefresh: Boolean, private val presenter: OneToOneChatWindowPresenter, private val chatChannel: IOneToOneChatChannel, private val oneToOneChatVM: OneToOneChatVM) : Function1<GetOpponentInformationForChatWindowQuery.Data, Unit> {
    override fun invoke(result: GetOpponentInformationForChatWindowQuery.Data) {
        // A refresh passes isRefresh true and skips tracking, so the opened event is sent only for
        // a non-refresh result.
        if (!isRefresh) {
            val chatEventHelper = presenter.chatEventHelper
            val sourceNameFromFlowState = presenter.sourceNameFromFlowState
            val userStatus = presenter.getUserStatus(chatChannel, result.user.relationStatus)
            val contestIdFlowState = presenter.contestIdFlowState
            chatEventHelper.trackChatOpenedEvent(sourceNameFromFlowState, false, presenter.hasProfilePic(chatChannel.channelProfileUrl), contestIdFlowState, userStatus)
        }
        // A null score and a score of 0 both fall to the default string; a score of 15 is
        // formatted as "15" into the score string.
        val totalScore = result.user.skillScoreTotal?.totalScore
        // Подзаголовок: счёт навыков, если он больше нуля, иначе текст по умолчанию
        val subtitle = if (totalScore != null && totalScore > 0) {
            presenter.resourceProvider.getString(2131887628, totalScore.toString())
        } else {
            presenter.resourceProvider.getString(2131886611)
        }
        oneToOneChatVM.chatToolbarVM.subtitle.set(subtitle)
        oneToOneChatVM.shouldShowChatInputbar.set(false)
        presenter.updateH2HData(oneToOneChatVM, result.user.headToHeadScore)
        presenter.pageVM?.shouldShowBottomCTA?.set(false)
        // Assigned even when null, so a result with no status also clears the presenter's previous
        // connectionStatus.
        presenter.connectionStatus = result.user.relationStatus
        presenter.userGuid = result.user.userGuid
        val relationStatus = result.user.relationStatus
        if (relationStatus != null) {
            presenter.handleUI(chatChannel, relationStatus)
        } else {
            presenter.disableBottom()
        }
    }

}
