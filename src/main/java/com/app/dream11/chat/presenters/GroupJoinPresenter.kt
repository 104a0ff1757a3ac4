/*
 * Drives the join-a-group screen: initializeVM loads the channel named by an invite flow state,
 * and the result either opens the chat at once, when the user is already a member, or shows a
 * short member preview. The previewed channel is kept in groupChannel, so a later join request can
 * connect, join, track the join and then open the chat. Screen changes reach the view as
 * PresenterViewEvent codes, and both Rx subscriptions are added to compositeDisposable.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.chatflowstates.GroupInvitePopupFlowState
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.viewmodels.GroupJoinVM
import com.app.dream11.model.ErrorModel
import common.executeAsync
import o.BaseViewModel
import o.ChatEventAction
import o.ChatEventGroup
import o.GroupJoinEvent
import o.GroupPreviewEvent
import o.PresenterViewEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GroupJoinPresenter(val chatFeature: IChatFeature) : BaseViewModel<GroupJoinVM>(), GroupJoinVM.GroupJoinHandler {

    /**
     * Preview size; calculateLimit returns it unless the group has exactly one member more.
     */
    private val MAX_PARTICIPANT_LIST = 3
    /**
     * View event codes: MEMBER_LIST carries the preview member list, and OPEN_GROUP_CHAT carries
     * the flow state of the chat to open.
     */
    companion object {
        val MEMBER_LIST = 1
        const val OPEN_GROUP_CHAT = 2
    }

    /**
     * Set only for a previewed group the user has not joined; onJoinRequested does nothing while
     * it is null.
     */
    var groupChannel: IChatChannel? = null

    override fun initializeVM(): GroupJoinVM {
        val vm = GroupJoinVM(this)
        // Only the two invite flow states supply a chat URL; any other flow state returns the VM
        // without starting a load.
        if (getFlowState() is GroupInvitePopupFlowState) {
            loadGroupChannel((getFlowState() as GroupInvitePopupFlowState).getChatUrl(), vm)
        }

        if (getFlowState() is GroupInviteFlowState) {
            loadGroupChannel((getFlowState() as GroupInviteFlowState).getChatUrl(), vm)
        }
        return vm
    }

    /**
     * Uses the passed VM for the loader and error message, then hands the loaded channel to
     * openGroup or showPreview.
     */
    fun loadGroupChannel(url: String, pageVM: GroupJoinVM) {
        compositeDisposable.add(
            chatFeature.getGroupById(url)
                .doOnSubscribe {
                    // Both flags are set as the request is subscribed, before any result arrives.
                    pageVM.isLoading().set(true)
                    pageVM.hideInitialLoader.set(true)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    pageVM.isLoading().set(false)
                    // Members skip the preview and go straight to the chat, so groupChannel is not
                    // set for them.
                    if (it.hasUserJoinedThisGroup()) {
                        openGroup(it.getChannelUrl())
                    } else {
                        chatFeature.trackChatEvents(GroupPreviewEvent(ChatEventGroup(it.getChannelUrl())))
                        groupChannel = it
                        showPreview(it)
                    }
                }, {
                    // Load errors clear the spinner; ErrorModel failures also show a message.
                    if (it is ErrorModel) {
                        pageVM.setErrorMessage(it.getError().getMsgText())
                    }
                    pageVM.isLoading().set(false)
                })
        )
    }

    fun showPreview(chatChannel: IChatChannel) {
        val limit = calculateLimit(chatChannel.getMemberCount(), MAX_PARTICIPANT_LIST)
        pageVM.getMemberList().addAll(chatChannel.getMembers(limit))
        pageVM.setChatChannel(chatChannel)
        postViewEvent(PresenterViewEvent(MEMBER_LIST, pageVM.getMemberList()))
    }

    /**
     * With a limit of 3, a memberCount of 4 gives -1, so all four members are listed; any other
     * count gives 3.
     */
    fun calculateLimit(memberCount: Int, maxParticipants: Int): Int {
        // -1 fetches every member when only one more than the preview limit exists
        return if (maxParticipants + 1 == memberCount) -1 else MAX_PARTICIPANT_LIST
    }

    override fun onJoinRequested() {
        groupChannel?.let { joinGroup(it) }
    }

    fun joinGroup(groupChannel: IChatChannel) {
        // Connects first, as the chat windows do: another screen may have closed the connection.
        compositeDisposable.add(chatFeature.connectChat().flatMap { groupChannel.joinChannel() }
            .doOnSubscribe {
                pageVM.isLoading().set(true)
            }
            .doOnNext {
                sendGroupJoinPreviewEvents(
                    groupChannel.getChannelUrl(),
                    "join"
                )
            }
            .subscribe({
                pageVM.isLoading().set(false)
                openGroup(groupChannel.getChannelUrl())
            }, {
                if (it is ErrorModel) {
                    pageVM.setErrorMessage(it.getError().getMsgText())
                }
                pageVM.isLoading().set(false)
            })
        )
    }

    fun sendGroupJoinPreviewEvents(groupId: String, action: String) {
        // Tracking goes through executeAsync rather than an Rx chain, so it is not added to
        // compositeDisposable.
        executeAsync { chatFeature.trackChatEvents(GroupJoinEvent(ChatEventAction(action), ChatEventGroup(groupId))) }
    }

    fun openGroup(groupId: String) {
        // The same "deeplink" argument is passed for both already-joined and newly joined groups.
        postViewEvent(PresenterViewEvent(OPEN_GROUP_CHAT, GroupChatFlowState(groupId, "deeplink")))
    }
}
