/*
 * Drives the screen for a one-to-one chat. It loads the channel from the flow state's chat URL.
 * Once the channel is ready, it fetches the opponent's relationship status, and that status
 * decides which bottom area the page shows. handleUI picks one bottom mode: an info bar, an
 * acceptance panel, the input bar or nothing. Four helpers set the page VM's four shared
 * visibility flags to match, and a loader mode shows while a fetch is in flight. The presenter
 * keeps the latest channel, connection status, opponent guid and mute info in fields. Feature
 * updates, channel events and completed actions feed back through refreshUi, which runs the fetch
 * again. Results reach the view as numbered data-view events.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatSelectedFeatureUpdate
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatToolbarVM
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM
import com.app.dream11.chat.viewmodels.H2hBannerVm
import com.app.dream11.chat.viewmodels.OneToOneChatAcceptanceVM
import com.app.dream11.chat.viewmodels.OneToOneChatBottomInfo
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.event.EventType
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.app.dream11Pro.R
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import common.ChatPopUpItemMenu
import o.PresenterViewEvent as DataViewEvent
import common.H2HBannerClickedEvent
import common.H2HCommonProperties
import common.H2HEventData
import common.H2HEventInfo
import common.H2HSessionInfo
import o.AppFeature as IAppFeature
import app.DeepLinkingFeature as IDeepLinkingFeature
import app.BaseFeature as ILeagueListingFeature
import app.BaseFeature as ILinkPreviewFeature
import common.ProfileFeature as IProfileFeature
import app.BaseFeature as IReactBridgeFeature
import o.SocialFeature as ISocialFeature
import common.ReactEvent
import o.BridgeEventEmitter as ReactEventBridge
import app.ResourceProvider
import common.ResourceUtils
import common.ResultCallback
import common.RxApollo.ErrorFeatureResponse as ResultError
import o.ViewEvent
import analytics.execute as executeSafely
import common.getChatMuteEndTimeString
import common.safeDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Most features go straight to the base presenter. profileFeature is kept as a property because
 * profile lookups, unblocking and request-sent updates go through it here.
 */
class OneToOneChatWindowPresenter(chatFeature: IChatFeature, linkPreviewFeature: ILinkPreviewFeature, deepLinkingFeature: IDeepLinkingFeature, leagueListingFeature: ILeagueListingFeature, appFeature: IAppFeature, socialFeature: ISocialFeature, val profileFeature: IProfileFeature, resourceProvider: ResourceProvider, reactBridgeFeature: IReactBridgeFeature) : BaseChatWindowPresenter<OneToOneChatVM>(chatFeature, linkPreviewFeature, deepLinkingFeature, leagueListingFeature, appFeature, socialFeature, resourceProvider, reactBridgeFeature), ChatToolbarVM.Handler, H2hBannerVm.H2HInteraction {
    /**
     * The two feature-update subscriptions live outside compositeDisposable and are disposed only
     * in onDestroy.
     */
    private var socialFeatureUpdate: Disposable? = null
    private var profileFeatureUpdate: Disposable? = null
    /**
     * Null until a status fetch succeeds. After a failed fetch the previous value stays, so the
     * bottom mode can be rebuilt from the last known status.
     */
    var connectionStatus: MyConnectionStatus? = null
        private set
    /**
     * Written only through setOneToOneChatChannel, so the page VM always refers to the same
     * channel object as this field.
     */
    private var oneToOneChatChannel: IOneToOneChatChannel? = null
    /**
     * Blocks a second status fetch while one is in flight. It is set when the chain subscribes and
     * cleared on its first result or on error.
     */
    private var isDataRefreshing = false
    /**
     * Filled from the opponent information query. The accept, reject, block, exit and unblock
     * calls all send it.
     */
    var userGuid: String? = null
        private set

    /**
     * MUTE_NOTIFICATION, EXIT_CHAT and BLOCK are popup menu item ids. UPDATE_ELLIPSES_VISIBILITY
     * is a data-view event code, and the two SHOW_ values are view event codes.
     */
    companion object {
        const val MUTE_NOTIFICATION = 1
        const val EXIT_CHAT = 2
        const val BLOCK = 3
        const val UPDATE_ELLIPSES_VISIBILITY = 5
        const val SHOW_EXIT_CHAT_BOTTOMSHEET = 7
        const val SHOW_BLOCK_USER_BOTTOMSHEET = 8
    }

    fun getOneToOneChatChannel() = this.oneToOneChatChannel
    /**
     * The new channel is pushed into pageVM as well, so the VM and the presenter never disagree
     * about it.
     */
    private fun setOneToOneChatChannel(oneToOneChatChannel: IOneToOneChatChannel?) {
        this.oneToOneChatChannel = oneToOneChatChannel
        pageVM.setOneToOneChatChannel(oneToOneChatChannel)
    }

    /**
     * Returns an empty name until a channel has been resolved, so the bottom-bar strings can still
     * be formatted.
     */
    fun getOpponentName() = oneToOneChatChannel?.getChannelName() ?: ""

    /**
     * A successful block closes the page and an error is shown to the user. Connection status
     * updates are deliberately ignored.
     */
    val blockUserResultCallback: ResultCallback = object : ResultCallback {
        override fun onSuccess(message: String) {
            finishPage()
        }

        override fun onError(error: ResultError) {
            postError(error)
        }

        override fun onConnectionStatusUpdate(status: MyConnectionStatus) {
        }

    }

    /**
     * Tap action for the ghost-channel bottom bars. The screen name "profile" gives source
     * "profile_chat_bottom_bar", "startdm" gives "startdm_chat_bottom_bar", and any other name
     * gives "chat_bottom_bar". The opponent id is -1 when there is no channel or no opponent. The
     * channel extras are null when no channel is held.
     */
    private val openBottomRequestForm: () -> Unit = {
        val screenName = getScreenNameFromFlowState()
        val source = if (screenName == "profile") "profile_chat_bottom_bar" else if (screenName == "startdm") "startdm_chat_bottom_bar" else "chat_bottom_bar"
        chatEventHelper.sendMessageCTAClickedEvent(connectionStatus, getScreenNameFromFlowState())
        // Refresh the chat once the request form reports that the message was sent
        ReactEventBridge.addListener(ReactEvent("MessageSentSuccessfully"), PromiseImpl({ refreshUi() }, { }))
        val opponentId = oneToOneChatChannel?.getOpponent()?.getDream11UserId() ?: -1
        val requestFormState = MessageRequestFormFlowstate(opponentId, getScreenNameFromFlowState(), source)
        requestFormState.putExtra("extra_channel_url", oneToOneChatChannel?.getChannelUrl())
        requestFormState.putExtra("extra_channel_member_count", oneToOneChatChannel?.getMemberCount())
        requestFormState.putExtra("extra_is_admin", oneToOneChatChannel?.isUserOperator())
        requestFormState.putExtra("extra_channel_type", oneToOneChatChannel?.getChannelType())
        postDataViewEvent(ChatNavigationEvent(7, requestFormState))
    }

    /**
     * CTA of the mute info bar: it sends the guidelines URL to the view and records the opening
     * with the flow-state source.
     */
    private val communityGuidineListener: () -> Unit = {
        postDataViewEvent(DataViewEvent(20, chatFeature.getCommunityGuidelinesUrl()))
        chatEventHelper.trackCommunityGuidelinesOpenedEvent(getSourceFromFlowState())
    }

    /**
     * Cached only by showUserMuteInfoUI, and only for an active mute with a positive end time.
     * handleUI reuses it without a new network call.
     */
    private var userMuteInfo: MuteInfo? = null

    fun getUserMuteInfo() = userMuteInfo

    fun setUserMuteInfo(userMuteInfo: MuteInfo?) {
        this.userMuteInfo = userMuteInfo
    }

    /**
     * Builds the VM tree and also starts the two feature-update subscriptions that trigger
     * refreshUi.
     */
    override fun getVM(): OneToOneChatVM {
        val baseChatWindowVM = BaseChatWindowVM(this, this)
        // combineLatest emits only after both flags have emitted once. It gives true only when
        // both are true, so ready=true with connected=false keeps input disabled.
        val chatWindowInputBarVM = ChatWindowInputBarVM(socialFeature.isInputBarFeatureEnabled(), Observable.combineLatest(baseChatWindowVM.isChannelReady.asObservable(), baseChatWindowVM.isConnectedWithSendbird.asObservable(), BiFunction<Boolean, Boolean, Boolean> { isReady, isConnected ->
            isReady && isConnected
        }), this, this)

        val h2hBannerVm = H2hBannerVm(resourceProvider, this, socialFeature.isH2HBannerEnabled())
        // The toolbar starts with empty texts. chatRetentionIconVisibility casts flowState
        // directly, so this needs a OneToOneChatFlowState.
        val chatToolbarVM = ChatToolbarVM("", "", "", chatRetentionIconVisibility(), this, getShowMenuBar())

        // A request message sent from another screen changes the channel state, so the status is
        // fetched again.
        profileFeatureUpdate = profileFeature.subscribeFeatureUpdate().subscribe {
            if (it.eventType == EventType.ONE_ON_ONE_REQUEST_MESSAGE_SENT) {
                refreshUi()
            }
        }
        // A relationship change can move the page between blocked, invited and open modes, so the
        // bottom area is rebuilt.
        socialFeatureUpdate = socialFeature.subscribeFeatureUpdate().subscribe {
            if (it.eventType == EventType.RELATIONSHIP_STATUS_CHANGED) {
                refreshUi()
            }
        }
        return OneToOneChatVM(baseChatWindowVM, chatToolbarVM, chatWindowInputBarVM, h2hBannerVm, socialFeature.isTextChatDisabled())

    }


    /**
     * Posts data-view event 8 with no payload. It runs after a successful block, reject, or
     * reject-and-block.
     */
    private fun finishPage() {
        postDataViewEvent(DataViewEvent(8, null))
    }

    /**
     * Each emitted channel is stored and pushed to the VM before it is passed on as a plain
     * IChatChannel. That way the one-to-one field is filled for later callbacks.
     */
    override fun getChannelObservable(): Observable<IChatChannel> =
            chatFeature.getOneOnChannelById(channelUrl).map {
                setOneToOneChatChannel(it)
                it as IChatChannel
            }

    /**
     * Read from flowState on each access. The cast requires a BaseChatFlowState.
     */
    private val channelUrl
        get() = (flowState as BaseChatFlowState).getChatUrl()


    override fun onChannelError(throwable: Throwable) {
        postError(linkPreviewFeature.mapError(throwable))
    }

    /**
     * Sets up unread count, connection, messages, typing, channel events and mute info. Then it
     * fetches the relationship status with shouldShowLoader false, so a failed first fetch posts
     * no error.
     */
    override fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
        updateUnreadCount(chatChannel, windowVM)
        subscribeForConnectionEvents(windowVM)
        loadInitialMessages(chatChannel, windowVM)
        observeTypingEvents(chatChannel)
        subscribeForChannelEvent()
        loadUserMutedInfo()

        // A missing opponent gives -1, which fetchRelationShipStatus ignores because it fetches
        // only for positive ids.
        oneToOneChatChannel?.let { chatChannel ->
            fetchRelationShipStatus(chatChannel.getOpponent()?.getDream11UserId()
                    ?: -1, chatChannel, false)
        }
        // Posted immediately, before the fetch returns. isMenuVisible then sees the
        // connectionStatus from before this fetch, which is null on the first open.
        updateEllipseVisiblity()
    }

    /**
     * Mute details are requested only when the user is muted and joined. The query runs on the io
     * scheduler and delivers on the main thread, and it is tied to compositeDisposable.
     */
    fun loadUserMutedInfo() {
        oneToOneChatChannel?.let { channel ->
            if (channel.isUserMuted() && channel.amInJoinedState()) {
                compositeDisposable.add(channel.getCurrentUserMuteInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    showUserMuteInfoUI(it)
                }, {
                    onUserMuteInfoFailure(it)
                }))
            }
        }
    }

    /**
     * Needs an active mute and a positive end time; a null end time counts as 0. With end time 0,
     * nothing is cached and no bar is shown, so handleUI later falls through to the other checks.
     */
    fun showUserMuteInfoUI(it: MuteInfo?) {
        it?.let { muteInfo ->
            if (muteInfo.isUserMuted() && (muteInfo.getEndTime()?.toLong() ?: 0) > 0) {
                userMuteInfo = muteInfo
                if (oneToOneChatChannel != null) {
                    val info = OneToOneChatBottomInfo(resourceProvider.getString(R.string.chat_mute_notification_string, getChatMuteEndTimeString(muteInfo.getEndTime()?.toLong() ?: 0)), resourceProvider.getColor(R.color.dream_gray_dark_color2), resourceProvider.getString(R.string.more_about_it_text), resourceProvider.getColor(R.color.dream_gray_dark_color2), communityGuidineListener, resourceProvider.getColor(R.color.gray4))
                    showBottomInfoBar(info)
                }
            }
        }

    }

    /**
     * Only ErrorModel failures are mapped and posted; any other throwable is dropped silently.
     */
    fun onUserMuteInfoFailure(t: Throwable) {
        if (t is ErrorModel) {
            postError(socialFeature.mapError(t))
        }
    }

    /**
     * Posts nothing while no channel is held.
     */
    private fun updateEllipseVisiblity() {
        if (oneToOneChatChannel != null) {
            postDataViewEvent(DataViewEvent(UPDATE_ELLIPSES_VISIBILITY, isMenuVisible()))
        }
    }

    fun handleUI(chatChannel: IOneToOneChatChannel, relationshipStatus: MyConnectionStatus) {
        updateEllipseVisiblity()
        // Needs cached mute info. If loadUserMutedInfo has not finished yet, the checks continue
        // with the block and invitation states.
        if (chatChannel.isUserMuted() && userMuteInfo != null) {
            showUserMuteInfoUI(userMuteInfo)
        } else if (hasUserBlockedOpponent(relationshipStatus)) {
            // Shown when the user blocked the opponent; its CTA unblocks and follows, which then
            // refreshes the page.
            val info = OneToOneChatBottomInfo(resourceProvider.getString(R.string.chat_blocked_user_status_text, getOpponentName()), resourceProvider.getColor(R.color.colorDull), resourceProvider.getString(R.string.d11_chat_unblock_follow_text), resourceProvider.getColor(R.color.colorDull), { this.unblockAndFollow() }, resourceProvider.getColor(R.color.gray5))
            showBottomInfoBar(info)
        } else if (isUserBlockedByOpponent(relationshipStatus)) {
            // Shown when the opponent blocked the user. It has no CTA text, colour or action, so
            // it is informational only.
            val info = OneToOneChatBottomInfo(resourceProvider.getString(R.string.chat_blocked_status_text, getOpponentName()), resourceProvider.getColor(R.color.colorDull), null, null, null, resourceProvider.getColor(R.color.gray5))
            showBottomInfoBar(info)
        } else if (isUserInInvitedState(chatChannel)) {
            // Reject and block open confirmation dialogs first, while accept sends the request
            // immediately.
            showAcceptanceInfo(OneToOneChatAcceptanceVM({
                showRejectInvitationConfirmationDialog()
            }, { acceptChannelInvitation() }, {
                showBlockUserConfirmationDialog()
            }, resourceProvider.getString(R.string.user_request_message, getOpponentName())))
        } else if (isOpponentInvitedState(chatChannel)) {
            // The user's request is pending with the opponent, so only a passive message is shown.
            val info = OneToOneChatBottomInfo(resourceProvider.getString(R.string.opponent_request_message, getOpponentName()), resourceProvider.getColor(R.color.colorDull), null, null, null, resourceProvider.getColor(R.color.gray5))
            showBottomInfoBar(info)
        } else if (hasOpponentRejectedInvitation(chatChannel) || haveBothUnfollowedEachOther(chatChannel)) {
            // Covers two ghost states, opponent rejected and both invited; both lead to the
            // request form.
            val info = OneToOneChatBottomInfo(resourceProvider.getString(R.string.follow_each_other_request_message, getOpponentName()), resourceProvider.getColor(R.color.d11_dull_color), resourceProvider.getString(R.string.d11_chat_messages_text), resourceProvider.getColor(R.color.d11_dull_color), openBottomRequestForm, resourceProvider.getColor(R.color.d11_light_gray))
            showBottomInfoBar(info)
        } else if (hasUserRejectedInvitation(chatChannel)) {
            // In the ghost channel, the user's own rejection also leads to the request form, with
            // a different message.
            val info = OneToOneChatBottomInfo(resourceProvider.getString(R.string.send_follow_request_message, getOpponentName()), resourceProvider.getColor(R.color.d11_dull_color), resourceProvider.getString(R.string.d11_chat_messages_text), resourceProvider.getColor(R.color.d11_dull_color), openBottomRequestForm, resourceProvider.getColor(R.color.d11_light_gray))
            showBottomInfoBar(info)
        } else if (isChannelOpenForChatting(chatChannel)) {
            // Text input appears only when this is a DM and both sides have joined.
            showInputBar()
        } else {
            disableBottom()
        }
    }

    private fun hasUserBlockedOpponent(connectionStatus: MyConnectionStatus?) = connectionStatus == MyConnectionStatus.BLOCK

    private fun isUserBlockedByOpponent(connectionStatus: MyConnectionStatus?) = connectionStatus == MyConnectionStatus.BLOCKED_BY

    private fun isChannelOpenForChatting(chatChannel: IOneToOneChatChannel) = chatChannel.isDM() && chatChannel.amInJoinedState() && chatChannel.isOpponentInJoinedState()

    private fun isUserInInvitedState(chatChannel: IOneToOneChatChannel) = chatChannel.isDM() && chatChannel.isOpponentInJoinedState() && chatChannel.amInInvitedState()

    private fun isOpponentInvitedState(chatChannel: IOneToOneChatChannel) = chatChannel.isDM() && chatChannel.amInJoinedState() && chatChannel.isOpponentInInvitedState()

    private fun hasOpponentRejectedInvitation(chatChannel: IOneToOneChatChannel) = chatChannel.isGhostChannel() && chatChannel.amInJoinedState() && chatChannel.isOpponentInInvitedState()

    private fun hasUserRejectedInvitation(chatChannel: IOneToOneChatChannel) = chatChannel.isGhostChannel() && chatChannel.isOpponentInJoinedState() && chatChannel.amInInvitedState()

    private fun haveBothUnfollowedEachOther(chatChannel: IOneToOneChatChannel) = chatChannel.isGhostChannel() && chatChannel.amInInvitedState() && chatChannel.isOpponentInInvitedState()

    /**
     * Each bottom helper writes all four flags, so no earlier mode stays visible. This one shows
     * only the CTA bar.
     */
    private fun showBottomInfoBar(bottomInfo: OneToOneChatBottomInfo) {
        with(pageVM as OneToOneChatVM) {
            bottomCTA.set(bottomInfo)
            shouldShowChatInputbar.set(false)
            shouldShowBottomAcceptance.set(false)
            shouldShowBottomCTA.set(true)
            shouldShowBottomStateLoader.set(false)
        }
    }

    /**
     * Shows only the accept/reject/block panel.
     */
    private fun showAcceptanceInfo(bottomInfo: OneToOneChatAcceptanceVM) {
        with(pageVM as OneToOneChatVM) {
            oneToOneChatAcceptanceVM.set(bottomInfo)
            shouldShowChatInputbar.set(false)
            shouldShowBottomAcceptance.set(true)
            shouldShowBottomCTA.set(false)
            shouldShowBottomStateLoader.set(false)
        }
    }

    /**
     * Shows only the text input bar.
     */
    private fun showInputBar() {
        with(pageVM) {
            shouldShowChatInputbar.set(true)
            shouldShowBottomAcceptance.set(false)
            shouldShowBottomCTA.set(false)
            shouldShowBottomStateLoader.set(false)
        }
    }

    /**
     * Shows only the loader. The status fetch calls this when it subscribes.
     */
    private fun showBottomStateLoader() {
        with(pageVM) {
            shouldShowChatInputbar.set(false)
            shouldShowBottomAcceptance.set(false)
            shouldShowBottomCTA.set(false)
            shouldShowBottomStateLoader.set(true)
        }
    }

    /**
     * Refreshes the channel, then loads the opponent's information. shouldShowLoader does not
     * control the loader, which shows either way; it only decides whether a failure is posted as
     * an error.
     */
    fun fetchRelationShipStatus(userId: Int, chatChannel: IOneToOneChatChannel, shouldShowLoader: Boolean = true) {
        // Drops overlapping calls, so several refresh triggers arriving together cause just one
        // fetch.
        if (isDataRefreshing) return
        // pageVM is handled as nullable here, so nothing runs before the VM exists.
        pageVM?.let { vm ->
            if (userId > 0) {
                // Ids of 0 or below are skipped. With -1, the bottom area and the refresh flag
                // stay as they were.
                compositeDisposable.add(chatChannel.refresh().doOnSubscribe {
                    // The flag is set when the chain subscribes, before any network result, so a
                    // second call is rejected at once.
                    isDataRefreshing = true
                    showBottomStateLoader()
                }.flatMap { socialFeature.getOpponentInformation(userId) }.doOnNext {
                    // Cleared on the first result so that a later trigger can fetch again.
                    isDataRefreshing = false
                }.doOnError {
                    // Also cleared on failure; without this, every later refresh would be refused.
                    isDataRefreshing = false
                }.subscribe({ data ->
                    val opponentInfo = data.user
                    // Stored here because the menu, the analytics status label and the error path
                    // all read connectionStatus later.
                    connectionStatus = opponentInfo?.relationStatus
                    // The mutating calls elsewhere send this guid, so it must be refreshed
                    // together with the status.
                    userGuid = opponentInfo?.userGuid
                    // The head-to-head banner is updated even when the status is null.
                    updateH2HData(vm, opponentInfo?.headToHeadScore)
                    // A null status hides all four bottom areas instead of guessing a mode.
                    connectionStatus?.let { status -> handleUI(chatChannel, status) } ?: disableBottom()
                }, {
                    // Errors are shown only for fetches the user triggered; the silent first fetch
                    // from onChannelReady skips them.
                    if (shouldShowLoader) {
                        postError(socialFeature.mapError(it))
                    }
                    // Rebuilds the bottom from the last known status, so a failed refresh replaces
                    // the loader with the previous mode.
                    connectionStatus?.let { status -> handleUI(chatChannel, status) } ?: disableBottom()
                }))
            }
        }
    }

    /**
     * Does nothing when the banner feature is off. Missing scores show as 0, for example a null
     * headToHeadScore gives 0 vs 0.
     */
    private fun updateH2HData(oneToOneChatVM: OneToOneChatVM, headToHeadScore: GetOpponentInformationForChatWindowQuery.HeadToHeadScore?) {
        if (!socialFeature.isH2HBannerEnabled()) {
            return
        }
        oneToOneChatVM.h2hBannerVm.opponentTeamName.set(getOpponentName())
        oneToOneChatVM.h2hBannerVm.selfTeamName.set(resourceProvider.getString(R.string.me))
        oneToOneChatVM.h2hBannerVm.opponentScore.set(headToHeadScore?.opponent ?: 0)
        oneToOneChatVM.h2hBannerVm.selfScore.set(headToHeadScore?.self ?: 0)
        oneToOneChatVM.h2hBannerVm.refreshData()
    }


    /**
     * Null or "" gives false; any other string, even one of only spaces, gives true.
     */
    fun hasProfilePic(profileUrl: String?): Boolean {
        return profileUrl != null && profileUrl.isNotEmpty()
    }

    /**
     * Null when flowState is not a OneToOneChatFlowState.
     */
    fun getContestIdFlowState() = (this.flowState as? OneToOneChatFlowState)?.getContestId()

    /**
     * Defaults to showing the menu bar when flowState is of another type.
     */
    fun getShowMenuBar() = (this.flowState as? OneToOneChatFlowState)?.getShouldShowMenuBar() ?: true

    /**
     * This is a hard cast, unlike the two getters above; it throws for any other flow state type.
     */
    fun chatRetentionIconVisibility() = (this.flowState as OneToOneChatFlowState).showMinimizeButton()

    /**
     * Analytics label for the chat-closed event. The two join-state groups cannot match at the
     * same time, so checking open-for-chatting before the invitation states gives the same result
     * as handleUI's order. Mute is not considered. A null channel or status gives "".
     */
    fun getUserStatus(chatChannel: IOneToOneChatChannel?, connectionStatus: MyConnectionStatus?): String = when {
        connectionStatus == null || chatChannel == null -> ""
        hasUserBlockedOpponent(connectionStatus) -> "blocked_other_user"
        isUserBlockedByOpponent(connectionStatus) -> "got_blocked"
        isChannelOpenForChatting(chatChannel) -> "normal"
        isUserInInvitedState(chatChannel) -> "request_received"
        isOpponentInvitedState(chatChannel) -> "request_pending"
        hasOpponentRejectedInvitation(chatChannel) || haveBothUnfollowedEachOther(chatChannel) -> "send_follow"
        hasUserRejectedInvitation(chatChannel) -> "send_friends"
        else -> ""
    }

    /**
     * Records the accept and, in parallel, looks up the opponent's user type for the follow event.
     * On success it reloads mute info, fetches the status again with errors posted, and broadcasts
     * the acceptance to other screens.
     */
    fun acceptChannelInvitation() {
        chatEventHelper.trackMessageRequestInteractedEvent("accept")
        val opponentId = oneToOneChatChannel?.getOpponent()?.getDream11UserId() ?: -1
        getUserType(opponentId) {
            chatEventHelper.trackFollowButtonClickedEvent(it)
        }

        oneToOneChatChannel?.let { channel ->
            socialFeature.acceptChatRequest(channel.getChannelUrl(), userGuid
                    ?: "").doOnSubscribe { showHideProgressBar(true) }.doOnError { showHideProgressBar(false) }.doOnNext {
                showHideProgressBar(false)
                loadUserMutedInfo()
                fetchRelationShipStatus(channel.getOpponent()?.getDream11UserId() ?: -1, channel)
                socialFeature.postFeatureUpdate(FeatureUpdate(EventType.ONE_ON_ONE_REQUEST_ACCEPTED))
            }.subscribe({}, { postError(socialFeature.mapError(it)) })
        }
    }

    /**
     * Both a failed lookup and a profile without a user type report "". So onResult is called once
     * whichever way the lookup ends.
     */
    private inline fun getUserType(id: Int, crossinline onResult: (String) -> Unit) {
        compositeDisposable.add(profileFeature.getUserProfile(id, false).subscribe({
            onResult(it.getProfile().getUserType()?.name ?: "")
        }, {
            onResult("")
        }))
    }

    /**
     * Non-numeric ids are ignored: "42" opens profile 42, while "abc" does nothing.
     */
    override fun onUserProfileRequested(userId: String, userTeamName: String) {
        userId.toIntOrNull()?.let {
            openUserFullProfile(it)
        }
    }

    /**
     * Records the confirmation, sends the reject request, closes the page on success and then
     * broadcasts the rejection. The progress bar is hidden on both the success and error paths.
     */
    fun rejectChannelInvitation() {
        sendRequestConfirmationPopUpEventEvent("yes", "reject_message")
        oneToOneChatChannel?.let { chatChannel ->
            compositeDisposable.add(socialFeature.rejectChatRequest(chatChannel.getChannelUrl(), userGuid
                    ?: "").doOnSubscribe { showHideProgressBar(true) }.doOnError { showHideProgressBar(false) }.doOnNext {
                showHideProgressBar(false)
            }.subscribe({
                finishPage()
                socialFeature.postFeatureUpdate(FeatureUpdate(EventType.ONE_ON_ONE_REQUEST_REJECTED))
            }, {
                postError(socialFeature.mapError(it))
            }))
        }
    }

    /**
     * Same flow as rejecting, but on success it also emits a React bridge event with an empty map
     * and broadcasts that the user was blocked.
     */
    fun rejectAndBlockOpponent() {
        sendRequestConfirmationPopUpEventEvent("yes", "block_message")
        oneToOneChatChannel?.let { chatChannel ->
            compositeDisposable.add(socialFeature.declineAndBlockRequest(chatChannel.getChannelUrl(), userGuid
                    ?: "").doOnSubscribe { showHideProgressBar(true) }.doOnError { showHideProgressBar(false) }.doOnNext {
                showHideProgressBar(false)
            }.subscribe({
                finishPage()
                ReactEventBridge.emit(ReactEvent("CHAT_REQUEST_BLOCK_SUCCESSFULLY"), ReactEvent.Payload.MapPayload(WritableNativeMap()))
                socialFeature.postFeatureUpdate(FeatureUpdate(EventType.ONE_TO_ONE_USER_BLOCKED))
            }, {
                postError(socialFeature.mapError(it))
            }))
        }
    }

    /**
     * Only records the choice and posts data-view event 202; no reject request is sent from here.
     */
    private fun showRejectInvitationConfirmationDialog() {
        chatEventHelper.trackMessageRequestInteractedEvent("reject")
        postDataViewEvent(DataViewEvent(202, null))
    }

    /**
     * Only records the choice and posts data-view event 201; no block request is sent from here.
     */
    private fun showBlockUserConfirmationDialog() {
        chatEventHelper.trackMessageRequestInteractedEvent("block")
        postDataViewEvent(DataViewEvent(201, null))
    }

    /**
     * Hides every bottom area including the loader, so neither input nor a CTA is offered.
     */
    private fun disableBottom() {
        pageVM.shouldShowChatInputbar.set(false)
        pageVM.shouldShowBottomStateLoader.set(false)
        pageVM.shouldShowBottomCTA.set(false)
        pageVM.shouldShowBottomAcceptance.set(false)
    }

    /**
     * Does nothing without a channel. Otherwise it runs a user-visible status fetch, which the
     * in-flight guard may drop.
     */
    private fun refreshUi() {
        oneToOneChatChannel?.let { chatChannel ->
            fetchRelationShipStatus(chatChannel.getOpponent()?.getDream11UserId() ?: -1, chatChannel)
        }
    }

    /**
     * Ignores events for other channel types. Update and channel-change events store the new
     * channel and fetch the status again. A mute event stores the channel and reloads only the
     * mute info.
     */
    override fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {
        if (channel is IOneToOneChatChannel) {
            when (event) {
                ChannelEvent.UPDATE, ChannelEvent.ONE_ON_ONE_CHANNEL_CHANGED -> {
                    setOneToOneChatChannel(channel)
                    // Read after storing, so the id comes from the channel that was just
                    // delivered.
                    val opponentId = oneToOneChatChannel?.getOpponent()?.getDream11UserId() ?: -1
                    fetchRelationShipStatus(opponentId, channel)
                }
                ChannelEvent.MUTE -> {
                    setOneToOneChatChannel(channel)
                    loadUserMutedInfo()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Sending follows the input bar's visibility, so any CTA, acceptance or loader mode blocks
     * sending.
     */
    override fun canUserSendMessage(): Boolean {
        return pageVM.shouldShowChatInputbar.get()
    }

    /**
     * Adds the flow state's source name to the confirmation popup event.
     */
    fun sendRequestConfirmationPopUpEventEvent(selection: String, confirmationType: String) {
        chatEventHelper.trackMessageRequestConfirmationPopUpEvent(selection, confirmationType, getSourceNameFromFlowState())
    }

    fun getMenuItems(channel: IOneToOneChatChannel, status: MyConnectionStatus?): MutableList<ChatPopUpItemMenu> {
        val list = mutableListOf<ChatPopUpItemMenu>()
        if (channel.amInJoinedState() && channel.isOpponentInJoinedState() && channel.isDM()) {
            if (channel.isPushEnabled()) {
                list.add(ChatPopUpItemMenu(MUTE_NOTIFICATION, resourceProvider.getString(R.string.mute_notifications), R.drawable.ic_vector_alarm, pageVM, this))
            } else {
                list.add(ChatPopUpItemMenu(MUTE_NOTIFICATION, resourceProvider.getString(R.string.d11_chat_unmute_notifications_text), R.drawable.ic_vector_alarm_silent, pageVM, this))
            }
        }
        if (channel.amInJoinedState()) {
            list.add(ChatPopUpItemMenu(EXIT_CHAT, resourceProvider.getString(R.string.exit_chat), R.drawable.ic_door_exit, pageVM, this))
        }
        if (channel.amInJoinedState() || hasUserRejectedInvitation(channel) || isUserBlockedByOpponent(status)) {
            list.add(ChatPopUpItemMenu(BLOCK, resourceProvider.getString(R.string.block), R.drawable.d11_ic_block_user__24, pageVM, this))
        }
        return list
    }

    /**
     * The base class handles the click first, and only clicks from a OneToOneChatVM are handled
     * here. Mute sends the negation of the current push setting both to the event and to the
     * preference. Exit and Block only ask for bottom sheets.
     */
    override fun onPopupItemClick(popupMenu: ChatPopUpItemMenu) {
        super.onPopupItemClick(popupMenu)
        if (popupMenu.pageVM is OneToOneChatVM) {
            when (popupMenu.id) {
                MUTE_NOTIFICATION -> {
                    oneToOneChatChannel?.let {
                        chatEventHelper.sendMuteEvent(!it.isPushEnabled())
                        it.setPushPreference(!it.isPushEnabled()).subscribe({}, { error -> postError(socialFeature.mapError(error)) })
                    }
                }
                EXIT_CHAT -> {
                    chatEventHelper.sendGroupParticipantLeaveInitiatedEvent()
                    postViewEvent(ViewEvent(SHOW_EXIT_CHAT_BOTTOMSHEET, null))
                }
                BLOCK -> {
                    postViewEvent(ViewEvent(SHOW_BLOCK_USER_BOTTOMSHEET, null))
                }
            }
        }
    }

    /**
     * Does nothing until a status fetch has provided userGuid. The call runs on the io scheduler
     * with results on the main thread. An error posts the throwable's raw message rather than a
     * mapped error.
     */
    fun exitChat() {
        sendRequestConfirmationPopUpEventEvent("yes", "exit_chat")
        userGuid?.let {
            compositeDisposable.add(socialFeature.exitChannel(it).doOnNext { showHideProgressBar(false) }.doOnError { showHideProgressBar(false) }.doOnSubscribe { showHideProgressBar(true) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                chatEventHelper.sendGroupParticipantLeftEvent()
                postDataViewEvent(DataViewEvent(33, null))
            }, {
                postError(it.message)
            }))
        }
    }

    /**
     * After a successful unblock, the status is fetched again so the blocked bar gives way to the
     * new mode.
     */
    fun unblockAndFollow() {
        compositeDisposable.add(profileFeature.unblockAndFollow(userGuid
                ?: "").doOnError { showHideProgressBar(false) }.doOnSubscribe { showHideProgressBar(true) }.doOnNext { showHideProgressBar(false) }.subscribe({
            refreshUi()
        }, {
            postError(socialFeature.mapError(it))
        }))
    }

    /**
     * The order matters: the minimise flag is read by resolveMinimizePromise before it is reset to
     * false. The retention update and the close event are sent first, while the channel and status
     * are still held.
     */
    fun onBackPressed() {
        publishFeatureUpdateForThumbnailRetention(chatRetentionType)
        chatEventHelper.trackChatClosedEvent(getChatCloseSelection(), getNumberOfMessagesSent(), getChatOpenedTimestamp(), getSourceNameFromFlowState(), getUserStatus(oneToOneChatChannel, connectionStatus))

        (flowState as? OneToOneChatFlowState)?.apply {
            if (shouldResolveMinimizePromise)
                resolveMinimizePromise(isChatMinimiseClicked)
        }
        setChatMinimiseClicked(false)
    }

    /**
     * The base class cleans up first, then the two feature subscriptions held outside
     * compositeDisposable are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        profileFeatureUpdate?.safeDispose()
        socialFeatureUpdate?.safeDispose()
    }

    /**
     * The current menu list goes out with data-view event 10, and only while a channel is held.
     */
    fun onMoreOptionClicked() {
        oneToOneChatChannel?.let { channel ->
            postDataViewEvent(DataViewEvent(10, getMenuItems(channel, connectionStatus)))
        }
    }

    /**
     * Null when there is no current user. The opponent's name comes first and the user's own team
     * name second.
     */
    override fun getFormattedContestName(): String? =
            user?.let {
                formatContestName(getSanitizedString(getOpponentName()), getSanitizedString(it.getTeamName()), ResourceUtils.getValue(R.dimen.dimen_160))
            }

    /**
     * Each name is cut to (maxTextSize - 4) / 2 characters and then trimmed. For example, 160
     * gives 78, so a 100-character name keeps its first 78 characters while "Alpha" stays whole.
     */
    fun formatContestName(team1FullName: String, team2FullName: String, maxTextSize: Int): String {
        val characterCount = (maxTextSize - 4) / 2
        return "${team1FullName.substring(0, team1FullName.length.coerceAtMost(characterCount)).trim()} vs ${team2FullName.substring(0, team2FullName.length.coerceAtMost(characterCount)).trim()}"
    }

    /**
     * The flag set here is later passed to the minimise promise in onBackPressed.
     */
    override fun onMinimizeClick() {
        setChatMinimiseClicked(true)
        postDataViewEvent(DataViewEvent(204, null))
    }

    override fun onMenuItemClicked() {
        onMoreOptionClicked()
    }

    /**
     * Applies only to non-group channels; a null from isGroupChannel counts as non-group.
     */
    override fun isTextChatNotAllowed() = isGroupChannel() != true && socialFeature.isTextChatDisabled()

    /**
     * Publishes the channel URL, profile URL, the type "DM" and the retention type, but only when
     * the retention icon is shown.
     */
    private fun publishFeatureUpdateForThumbnailRetention(chatRetentionType: Int) {
        if (chatRetentionIconVisibility()) {
            oneToOneChatChannel?.let {
                socialFeature.postFeatureUpdate(ChatSelectedFeatureUpdate(it.getChannelUrl(), it.getChannelProfileUrl(), "DM", chatRetentionType))
            }
        }
    }

    /**
     * Opens the opponent's profile, and does nothing when there is no opponent id.
     */
    override fun onToolBarClick() {
        oneToOneChatChannel?.getOpponent()?.getDream11UserId()?.let { openUserFullProfile(it) }
    }

    /**
     * Posts data-view event 33, the same event a successful exitChat posts.
     */
    override fun onBackClicked() {
        postDataViewEvent(DataViewEvent(33, null))
    }

    fun isMenuVisible(): Boolean {
        return oneToOneChatChannel?.let { channel ->
            val showMenuBar = (flowState as? OneToOneChatFlowState)?.getShouldShowMenuBar() ?: true
            if (showMenuBar && getMenuItems(channel, connectionStatus).isNotEmpty()) true else false
        } ?: true
    }

    /**
     * The analytics event is built inside a lambda and passed to executeSafely. The score map is
     * posted as data-view event 40 after that, and the opponent id is -1 when it is missing.
     */
    override fun onH2HClicked(selfScore: Int, opponentScore: Int, selfTeamName: String, opponentTeamName: String) {
        val action: () -> Unit = {
            val common = H2HCommonProperties(channelUrl)
            val eventInfo = H2HEventInfo(oneToOneChatChannel?.getOpponent()?.getDream11UserId()?.toLong() ?: -1L)
            val sessionInfo = H2HSessionInfo(opponentScore)
            val eventData = H2HEventData(selfScore)
            val eventToSend = H2HBannerClickedEvent(common, eventInfo, sessionInfo, eventData)
            socialFeature.trackEvent(eventToSend)
        }

        executeSafely(action)

        val parsedData = mapOf(
                "selfUserScore" to selfScore,
                "oppUserScore" to opponentScore,
                "oppUserName" to opponentTeamName,
                "channelUrl" to channelUrl
        )
        postDataViewEvent(DataViewEvent(40, parsedData))
    }

    /**
     * Every analytics event from this window uses this fixed source name.
     */
    override fun getSourceNameForEvents(): String? {
        return "dm_chat_window"
    }
}
