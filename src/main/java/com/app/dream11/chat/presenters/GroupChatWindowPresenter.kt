package com.app.dream11.chat.presenters

import app.BaseFeature
import app.DeepLinkingFeature
import app.ResourceProvider
import o.AppFeature
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupHandler
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState
import com.app.dream11.chat.viewmodels.GroupChatVM
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM
import com.app.dream11.chat.viewmodels.UserGlRankVm
import com.app.dream11.core.service.graphql.api.type.RankChange
import io.reactivex.Observable
import me.tatarka.bindingcollectionadapter2.ItemBinding
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import o.PresenterViewEvent
import o.SocialFeature

/**
 * The presenter of a group's chat window: the group the flow state names, with its messages and
 * input bar (the base's), whether the user may write (member, not muted, group not frozen for
 * non-operators), the toolbar's taps and the leaderboard band's. The screen's events carry the ids
 * that [com.app.dream11.chat.ui.GroupChatWindowFragment] handles.
 */
class GroupChatWindowPresenter(
    chatFeature: IChatFeature,
    socialFeature: SocialFeature,
    resourceProvider: ResourceProvider
) : BaseChatWindowPresenter<GroupChatVM>(chatFeature, socialFeature, resourceProvider), GroupChatVM.Handler,
    UserGlRankVm.Handler, ExitOrContinueGroupHandler {

    /** The window made with the app's features, as the presenter factory (o.PresenterFactory) makes it. */
    constructor(chatFeature: IChatFeature, linkPreviewFeature: BaseFeature, deepLinkingFeature: DeepLinkingFeature, leagueListingFeature: BaseFeature,
                appFeature: AppFeature, socialFeature: SocialFeature, resourceProvider: ResourceProvider, reactBridgeFeature: BaseFeature) :
            this(chatFeature, socialFeature, resourceProvider) {
        this.linkPreviewFeature = linkPreviewFeature
    }

    companion object {
        const val BACK = 33
        const val OPEN_ROUTE_OF_FLOW = 204
        const val OPEN_LEADERBOARD_DETAIL = 301
        const val OPEN_MULTI_TOUR = 42
        const val KNOW_MORE = 38
        const val GROUP_DETAIL = 1
        const val EXIT_OR_BLOCK = 28
        const val JOIN_GROUP = 13
    }

    private val chatFlowState get() = flowState as? BaseChatFlowState

    /** The group's id as its routes name it: its channel url. */
    private val groupId get() = chatFlowState?.getChatUrl().orEmpty()

    override fun getVM(): GroupChatVM {
        val windowVM = BaseChatWindowVM(this, this)
        // Sending waits for the channel and the chat connection.
        val inputBarVM = ChatWindowInputBarVM(socialFeature.giphyConfigKey().isNotEmpty(),
            Observable.combineLatest(windowVM.isChannelReady.asObservable(), windowVM.isConnectedWithSendbird.asObservable(),
                BiFunction<Boolean, Boolean, Boolean> { isReady, isConnected -> isReady && isConnected }), this)
        return GroupChatVM(this, windowVM, flowState?.getBoolean(BaseChatFlowState.argIsMinimizeButton) == true,
            inputBarVM, GroupLeaderboardVM(this), flowState?.getExtra(BaseChatFlowState.argShouldShowMenuBar) as? Boolean ?: true,
            resourceProvider)
    }

    override fun getChannelObservable(): Observable<IChatChannel> =
        chatFeature.getGroupChannelById(groupId).map { it as IChatChannel }

    override fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
        pageVM.groupChatChannel = chatChannel as? IGroupChatChannel
        updateGroupState(chatChannel)
        updateUnreadCount(chatChannel, windowVM)
        subscribeForConnectionEvents(windowVM)
        loadInitialMessages(chatChannel, windowVM)
        observeTypingEvents(chatChannel)
        // A group the user is not in yet opens its join sheet; one another member added them to
        // asks whether to stay.
        if (!chatChannel.hasUserJoinedThisGroup()) {
            postDataViewEvent(ChatNavigationEvent(JOIN_GROUP, GroupInviteFlowState(chatChannel.getChannelUrl())))
        }
        (chatChannel as? IGroupChatChannel)?.getInviter()?.takeIf { chatChannel.hasUserJoinedThisGroup() }?.let {
            windowVM.exitOrContinueGroupVM.set(ExitOrContinueGroupVM(this, resourceProvider, it.dream11UserId,
                it.teamName ?: it.name.orEmpty(), socialFeature.getChatConfig()))
            windowVM.shouldShowExitAndContinueBtn.set(true)
        }
    }

    // ExitOrContinueGroupHandler: exit asks how (exit, or exit and block the inviter); stay hides the prompt.
    override fun onGroupExitClicked() {
        chatWindowVM.exitOrContinueGroupVM.get()?.let { postDataViewEvent(PresenterViewEvent(EXIT_OR_BLOCK, it)) }
    }

    override fun onContinueClicked() {
        chatWindowVM.shouldShowExitAndContinueBtn.set(false)
    }

    override fun onChannelError(throwable: Throwable) {
        onMessageLoadFailure(throwable)
    }

    /** A freeze, a mute, a join or a leave changes who may write. */
    override fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {
        updateGroupState(channel)
    }

    private fun updateGroupState(channel: IChatChannel) {
        pageVM.isGroupFrozen.set(channel.isGroupFrozen())
        pageVM.isUserMuted.set(channel.isUserMuted())
        pageVM.isUserMemberOfGroup.set(channel.hasUserJoinedThisGroup())
    }

    /** Fetches the group again (on a new flow state) and reloads its state and newest messages. */
    fun refreshChannel() {
        val channel = chatChannel ?: return
        compositeDisposable.add(channel.refresh()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateGroupState(channel)
                loadInitialMessages(channel, chatWindowVM)
            }, { onChannelError(it) }))
    }

    /** Leaving the window keeps what was typed as the group's draft (read back when it opens). */
    fun onBackPressed() {
        chatChannel?.setMessageDraft(pageVM.chatInpurBarVM.typedText)
    }

    /** The user leaves the group from the exit sheet; the window closes once the group has let them go. */
    fun onExitGroupClicked() {
        val channel = chatChannel ?: return
        compositeDisposable.add(channel.leaveGroup()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ postDataViewEvent(PresenterViewEvent(BACK, null)) }, { onChannelError(it) }))
    }

    // GroupChatVM.Handler
    override fun onBackClicked() {
        postDataViewEvent(PresenterViewEvent(BACK, null))
    }

    override fun onGroupDetailsRequested() {
        flowState?.let { postDataViewEvent(ChatNavigationEvent(GROUP_DETAIL, it)) }
    }

    override fun onMinimizeClick() {
        postDataViewEvent(PresenterViewEvent(OPEN_ROUTE_OF_FLOW, null))
    }

    override fun onMenuItemClicked() {
        onGroupDetailsRequested()
    }

    override fun onGLMenuItemClicked() {
        postDataViewEvent(PresenterViewEvent(OPEN_MULTI_TOUR, groupId))
    }

    override fun onKnowMoreClick() {
        postDataViewEvent(PresenterViewEvent(KNOW_MORE, groupId))
    }

    // UserGlRankVm.Handler
    override fun onGroupLeaderboardRequested(type: String, rank: Int?, status: String, tourId: Int,
                                             rankChange: RankChange?, position: Int, rsId: Int?) {
        postDataViewEvent(PresenterViewEvent(OPEN_LEADERBOARD_DETAIL, hashMapOf<String, Any?>(
            "groupId" to groupId, "tourId" to tourId, "type" to type, "rank" to rank, "status" to status,
            "rankChange" to rankChange?.rawValue, "position" to position, "rsId" to rsId)))
    }

    override fun startMultiTour(viewALLSource: UserGlRankVm.Handler.ViewALLSource) {
        postDataViewEvent(PresenterViewEvent(OPEN_MULTI_TOUR, groupId))
    }

    // The members the group's chat window fragment calls.

    /** The group leaderboard band's ranks, once the band has them. */
    private val leaderBoardItems = ArrayList<UserGlRankVm>()

    fun getLeaderBoardItems(): List<UserGlRankVm> = leaderBoardItems

    /** How a rank row of the band is drawn; none while the band has no rank. */
    fun leaderboardRowItemBinding(): ItemBinding<UserGlRankVm>? =
        if (leaderBoardItems.isEmpty()) null else ItemBinding.of<UserGlRankVm>(BR.vm, R.layout.layout_group_leaderboard_rank)

    /** The band's list moved: the band's entry point shows again. */
    fun onBandScrolled() {
        pageVM.groupLeaderboardVM.leaderboardEntryPointBandVisibility.set(true)
    }

    /** An admin makes the member a group admin, once asked to confirm. */
    fun makeUserAdmin(userId: String, userTeamName: String) =
        changeGroupAdmin(userId, userTeamName, "GroupAdminAdditionFlow") { it.addOperator(userId) }

    fun removeGroupAdmin(userId: String, userTeamName: String) =
        changeGroupAdmin(userId, userTeamName, "GroupAdminRemovalFlow") { it.removeOperator(userId) }

    private fun changeGroupAdmin(userId: String, userTeamName: String, flow: String,
                                 change: (IChatChannel) -> Observable<Boolean>) {
        val channel = chatChannel ?: return
        sendGroupAdminConfirmationPopupEvent("confirm", flow)
        compositeDisposable.add(change(channel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateGroupState(channel) }, { onChannelError(it) }))
    }

    /** What the user answered on the group admin confirmation ("confirm" or "cancel") in which flow. */
    fun sendGroupAdminConfirmationPopupEvent(action: String, flow: String) {
        val event = com.app.dream11.model.NewEvents("GroupAdminConfirmationPopup", com.app.dream11.model.EventCategory.`$UNKNOWN`)
            .addProperty("channelUrl", groupId).addProperty("action", action).addProperty("flow", flow)
        chatFeature.trackChatEvents(event)
    }

    /**
     * The user leaves the group they were added to and blocks the one who added them (as the block
     * sheet's presenter blocks a user); the inviter is named in the event.
     */
    fun onExitAndBlockClicked(invitorId: Int) {
        val channel = chatChannel ?: return
        sendGroupAdminConfirmationPopupEvent("exit_and_block:$invitorId", "ExitGroupFlow")
        compositeDisposable.add(channel.leaveGroup()
            .flatMap { socialFeature.blockUser(invitorId, null) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ postDataViewEvent(PresenterViewEvent(BACK, null)) }, { onChannelError(it) }))
    }

    /** The exit sheet was closed without leaving. */
    fun onPopUpCancelClicked() {
        sendGroupAdminConfirmationPopupEvent("cancel", "ExitGroupFlow")
    }
}
