/*
 * Holds the state of a group chat screen. Three boolean fields (frozen, muted, member) combine
 * into whether the user can send and which blocking message shows. Setting groupChatChannel pushes
 * that channel's details into the shared window and input-bar view models. Clicks, including the
 * link in the mute text, go to the Handler.
 */
package com.app.dream11.chat.viewmodels

import android.text.Spannable
import android.text.SpannableString
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.ui.databinding.RxObservableField
import io.reactivex.Observable
import o.StyledSpan as Api22Impl
import app.ResourceProvider
import o.SpanHelper

class GroupChatVM(
        val handler: Handler,
        val chatWindowVM: BaseChatWindowVM,
        val isMinimizeButtonVisible: Boolean,
        val chatInpurBarVM: ChatWindowInputBarVM,
        val groupLeaderboardVM: GroupLeaderboardVM,
        val shouldShowMenu: Boolean,
        val resourceProvider: ResourceProvider,
        val isGroupMsgSendingDisabled: Boolean = false
) : IChattableVM {

    val shouldShowGlMenuIcon = RxObservableField(false)
    val isGroupFrozen = RxObservableField(false)
    val isUserMuted = RxObservableField(false)
    val isUserMemberOfGroup = RxObservableField(true)
    // A frozen group only blocks a known channel's non-operator users
    val canUserSendMessage = RxObservableField(Observable.combineLatest(isGroupFrozen.asObservable(), isUserMuted.asObservable(), isUserMemberOfGroup.asObservable(), { groupFrozen, userMuted, isUserMember -> isUserMember && !(groupFrozen && groupChatChannel?.isUserOperator() == false) && !userMuted }))
    /**
     * With no channel, null == false is false, so the frozen message stays hidden.
     */
    val showGroupFrozenMessage = RxObservableField(Observable.combineLatest(isGroupFrozen.asObservable(), isUserMemberOfGroup.asObservable(), { groupFrozen, userMemberOfGroup -> groupFrozen && userMemberOfGroup && groupChatChannel?.isUserOperator() == false }))
    /**
     * The frozen condition is negated here, so a member never sees the muted and frozen messages
     * at the same time.
     */
    val showUserMutedMessage = RxObservableField(Observable.combineLatest(isUserMuted.asObservable(), isGroupFrozen.asObservable(), isUserMemberOfGroup.asObservable(), { userMuted, groupFrozen, userMemberOfGroup -> userMuted && userMemberOfGroup && !(groupFrozen && groupChatChannel?.isUserOperator() == false) }))
    var userMuteEndDate = RxObservableField("")
    val muteMessageText = RxObservableField(userMuteEndDate.asObservable().map {
        var spannedMsg: CharSequence = it
        // An empty end date maps to empty text and gets no styling.
        if (spannedMsg.isNotEmpty()) {
            val knowMore = resourceProvider.getString(2131887091)
            // The link text is added after a space to the same builder that the span is given, so
            // the span covers that appended text.
            val msg = StringBuilder(resourceProvider.getString(2131887819, it))
            msg.append(" ")
            msg.append(knowMore)
            // The appended text gets a style that reports clicks to the handler
            spannedMsg = resourceProvider.applyDecorations(msg, listOf(Api22Impl(msg, knowMore, { handler.onKnowMoreClick() }, 2131886094, 2131099888)))
        }
        spannedMsg
    })
    var groupChatChannel: IGroupChatChannel? = null
        set(value) {
            // The field is stored first because the lines below read groupChatChannel back. A null
            // channel gives an empty name, a null cover, 0 participants and an empty draft.
            field = value
            chatWindowVM.chatChannel = value
            chatWindowVM.groupName.set(groupChatChannel?.getChannelName().orEmpty())
            chatWindowVM.coverUrl.set(groupChatChannel?.getChannelProfileUrl())
            chatWindowVM.numberOfParticipants = groupChatChannel?.getParticipantCount() ?: 0
            chatInpurBarVM.typedText = groupChatChannel?.getDraftedMessage().orEmpty()

        }

    /**
     * Callbacks
     *
     */
    interface Handler {
        fun onBackClicked()
        fun onGroupDetailsRequested()
        fun onMinimizeClick()
        fun onMenuItemClicked()
        fun onGLMenuItemClicked()
        fun onKnowMoreClick()
    }

    override val baseChatWindowVM: BaseChatWindowVM
        get() = chatWindowVM

    override fun chatInputbarVM(): ChatWindowInputBarVM {
        return chatInpurBarVM
    }

    /**
     * A new Spannable is built on every read.
     */
    val groupLeaderBoardbandMessage: Spannable
        get() = SpanHelper
                .join(SpannableString("Check out your "), SpanHelper.colored("Group's Leaderboard", 2131886094)) as Spannable
}
