package com.app.dream11.chat.presenters

import android.view.MotionEvent
import app.BaseFeature
import app.DeepLinkingFeature
import app.ResourceProvider
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.chat.helpers.ChatEventHelper
import common.ChatPopUpItemMenu
import o.AppFeature
import o.EditTextKeyListener
import com.app.dream11.chat.GroupMessageEvent
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.sendbird.MessageEvent
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.ChatReactionData
import com.app.dream11.chat.reaction.ChatReactionModel
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.app.dream11.utils.FlowStates
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11Pro.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.sendbird.android.message.ReactionEvent
import o.BaseViewModel
import o.ChatReaction
import o.LinkPreview
import com.app.dream11.model.FlowState
import o.PresenterViewEvent
import o.SocialFeature

/**
 * The presenter of a chat window (group or one-to-one): loads the channel the flow state names,
 * then its messages, pages older and newer ones in as the list is scrolled, appends the messages
 * that arrive, shows who is typing and keeps the window's connection state. The list of messages
 * is the page's [BaseChatWindowVM], grouped by day; [messageMap] knows every message held (id to
 * timestamp). Subclasses give the page's view model and the channel, and react to it being ready.
 */
abstract class BaseChatWindowPresenter<T : IChattableVM>(
    val chatFeature: IChatFeature,
    val socialFeature: SocialFeature,
    val resourceProvider: ResourceProvider
) : BaseViewModel<T>(), IChatWindowHandler, IMessageHandler, IChatInputBarHandler, IReactionBottomSheetListener,
        DreamRecyclerView.ScrollListener, EditTextKeyListener, ChatPopUpItemMenu.Handler {

    /** The one-to-one window's presenter is made with the app's features; it maps failures through the link preview one. */
    constructor(chatFeature: IChatFeature, linkPreviewFeature: BaseFeature, deepLinkingFeature: DeepLinkingFeature, leagueListingFeature: BaseFeature,
                appFeature: AppFeature, socialFeature: SocialFeature, resourceProvider: ResourceProvider, reactBridgeFeature: BaseFeature) :
            this(chatFeature, socialFeature, resourceProvider) {
        this.linkPreviewFeature = linkPreviewFeature
    }

    companion object {
        /** View events the chat window fragment handles (their ids). */
        const val SCROLL_TO_BOTTOM = 1
        const val SCROLL_TO_POSITION = 21
        const val COPY_TEXT = 20
        const val JOIN_CONTEST = 29
        const val OPEN_LINK = 205
        const val OPEN_FULL_SCREEN_IMAGE = 11
        const val SHOW_REACTIONS_SHEET = 1003
        const val SHOW_REACTION_POPUP = 1001
        const val DISMISS_REACTION_POPUP = 1002
        const val REPORT_MESSAGE = 19
        const val SHOW_KEYBOARD = 22

        /** How close to an end of the list (in rows) the next page starts loading. */
        const val PAGINATION_THRESHOLD = 5
    }

    val chatWindowMessagingHelper = ChatWindowMessagingHelper()

    /** Every message in the list: its id to its timestamp. */
    val messageMap = HashMap<Long, Long>()

    var chatChannel: IChatChannel? = null
        private set

    /** The signed-in chat user (null until the chat connects). */
    var user: IChatUser? = null
        private set

    lateinit var chatWindowVM: BaseChatWindowVM
        private set

    /** Whether the newest page of the channel is in the list (no newer page to load). */
    var isLastPageInMemory = true

    /** One page loads at a time, in either direction. */
    var isPaginationMessageLoadingInProgress = false

    /** Whether older pages may still be on the server. */
    var isTopPaginationEnable = true

    /** The message long-pressed last, whose reaction bar is open. */
    var selectedMessageVM: ChatMessageVM? = null

    abstract fun getVM(): T

    /** The channel this window shows, from the flow state's chat url. */
    abstract fun getChannelObservable(): io.reactivex.Observable<IChatChannel>

    abstract fun onChannelReady(chatChannel: IChatChannel, windowVM: BaseChatWindowVM)

    abstract fun onChannelError(throwable: Throwable)

    /** Called for the channel events of the channel shown. */
    open fun onChannelEvents(event: ChannelEvent, channel: IChatChannel) {}

    lateinit var linkPreviewFeature: BaseFeature
        protected set

    private val eventHelper = lazy { ChatEventHelper(chatFeature.getFeature()) }

    /** The window's analytics; its events describe the channel shown. */
    val chatEventHelper: ChatEventHelper
        get() = eventHelper.value.apply { setChatChannel(chatChannel) }

    /** How the chat is kept on screen once left (its thumbnail), as the screen sets it. */
    var chatRetentionType = 0

    private var chatMinimiseClicked = false
    val isChatMinimiseClicked get() = chatMinimiseClicked

    fun setChatMinimiseClicked(clicked: Boolean) {
        chatMinimiseClicked = clicked
    }

    private var chatOpenedTimestamp = 0L
    fun getChatOpenedTimestamp() = chatOpenedTimestamp

    private var numberOfMessagesSent = 0
    fun getNumberOfMessagesSent() = numberOfMessagesSent

    /** How the chat was closed, for its closed event. */
    fun getChatCloseSelection() = if (chatMinimiseClicked) "minimise" else "back"

    /** The screen the chat was opened from. */
    fun getScreenNameFromFlowState() = getSourceFromFlowState()

    /** Where on that screen the chat was opened (its entry point), else the screen. */
    fun getSourceNameFromFlowState(): String =
            flowState?.getString(BaseChatFlowState.argEntryPointKey)?.ifEmpty { null } ?: getSourceFromFlowState()

    /** This window's name in the events it sends. */
    open fun getSourceNameForEvents(): String? = null

    /** A name on one line, without surrounding blanks. */
    fun getSanitizedString(text: String) = text.replace(Regex("\\s+"), " ").trim()

    /** The title of a contest made from this chat. */
    open fun getFormattedContestName(): String? = chatChannel?.getChannelName()

    /** Whether what the user typed may be sent now. */
    open fun canUserSendMessage() = true

    fun isGroupChannel(): Boolean? = chatChannel?.isGroupChannel()

    /** Whether the user may only react and not type. */
    open fun isTextChatNotAllowed(): Boolean = false

    override fun onPopupItemClick(popupMenu: ChatPopUpItemMenu) =
            trackMessageEvent("ChatMenuItemClicked", "item" to popupMenu.title)

    fun openUserFullProfile(userId: Int) {
        chatEventHelper.trackFullProfileEvent(getSourceNameFromFlowState())
        postFlowState(ProfileHolderFlowState(userId, null, getSourceNameForEvents() ?: getSourceFromFlowState()))
    }

    final override fun initializeVM(): T {
        val vm = getVM()
        chatWindowVM = vm.baseChatWindowVM
        return vm
    }

    override fun onStart(flowState: FlowState?) {
        super.onStart(flowState)
        if (chatChannel == null) {
            chatOpenedTimestamp = System.currentTimeMillis()
            loadChannel()
        }
    }

    fun getSourceFromFlowState(): String = (flowState as? BaseChatFlowState)?.screenOpenedFrom ?: ""

    /** Connects the chat (for the signed-in user), then loads the channel. */
    fun loadChannel() {
        chatWindowVM.shouldShowErrorState.set(false)
        showHideProgressBar(true)
        compositeDisposable.add(chatFeature.connectChat()
                .flatMap { chatUser ->
                    user = chatUser
                    getChannelObservable()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ channel ->
                    showHideProgressBar(false)
                    chatChannel = channel
                    chatWindowVM.chatChannel = channel
                    subscribeForChannelEvent()
                    subscribeForNewMessages(channel)
                    subscribeForReactionEvents(channel)
                    onChannelReady(channel, chatWindowVM)
                }, { ChannelLoadFailed(chatWindowVM, this)(it) }))
    }

    /** Loads the newest page of the channel's messages into the list. */
    fun loadInitialMessages(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
        compositeDisposable.add(chatWindowMessagingHelper.fetchInitialMessages(chatChannel, this,
                user?.userId ?: "", resourceProvider, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ messages ->
                    windowVM.clearMessages()
                    messageMap.clear()
                    isLastPageInMemory = true
                    addListOfMessages(messages, ListDirection.BOTTOM, windowVM, true)
                    isTopPaginationEnable = messages.size == chatChannel.getMessageResultPageSize()
                    markMessagesAsRead()
                }, { onMessageLoadFailure(it) }))
    }

    /** Loads the page of messages before the oldest one held. */
    fun loadOlderMessages() {
        val channel = chatChannel ?: return
        if (isPaginationMessageLoadingInProgress || !isTopPaginationEnable) return
        val oldest = chatWindowVM.messages.sections.firstOrNull { it.messages.isNotEmpty() }?.messages?.first()
                ?: return
        compositeDisposable.add(chatWindowMessagingHelper.fetchMessagesBeforeTime(
                oldest.iMessage.messageTimestamp, channel, this, resourceProvider, user?.userId ?: "", true)
                .doOnSubscribe(OlderMessagesLoadingStarted(chatWindowVM, this))
                .subscribe(OlderMessagesLoaded(chatWindowVM, this, channel), OlderMessagesFailed(chatWindowVM, this)))
    }

    /** Loads the page of messages after the newest one held, while the newest page is not in the list. */
    fun loadNewerMessages() {
        val channel = chatChannel ?: return
        if (isPaginationMessageLoadingInProgress || isLastPageInMemory) return
        val newest = chatWindowVM.getLastMessage() ?: return
        compositeDisposable.add(chatWindowMessagingHelper.fetchMessagesAfterTime(
                newest.iMessage.messageTimestamp, channel, this, resourceProvider, user?.userId ?: "", true)
                .doOnSubscribe(NewerMessagesLoadingStarted(chatWindowVM, this))
                .subscribe(NewerMessagesLoaded(chatWindowVM, this), NewerMessagesFailed(chatWindowVM, this)))
    }

    /**
     * Shows the message sent at [messageTimestamp] (a reply's parent): the page around it replaces
     * the list and the list scrolls to it, highlighted.
     */
    fun loadParentMessagePage(messageTimestamp: Long) {
        val channel = chatChannel ?: return
        if (isPaginationMessageLoadingInProgress) return
        val index = chatWindowMessagingHelper.getMessageIndex(chatWindowVM.messages, messageTimestamp)
        if (index.first != -1) {
            index.second?.isMessageHighLightNeeded = true
            scrollToPosition(index.first)
            return
        }
        compositeDisposable.add(chatWindowMessagingHelper.fetchPreviousNextAndSpecifiedMessage(channel,
                messageTimestamp, this, user?.userId ?: "", resourceProvider, true)
                .doOnSubscribe(OlderMessagesLoadingStarted(chatWindowVM, this))
                .doOnNext(ParentPageLoaded(chatWindowVM, this))
                .subscribe(ParentPageHighlighter(messageTimestamp, chatWindowVM, this), ParentPageFailed(chatWindowVM, this)))
    }

    /**
     * Adds a batch of messages at an end of the list. At the bottom the list follows them: all the
     * way down when [scrollToBottom], else by the number added.
     */
    fun addListOfMessages(messageList: List<ChatMessageVM>, listDirection: ListDirection,
                          windowVM: BaseChatWindowVM, scrollToBottom: Boolean) {
        val fresh = messageList.filter { !messageMap.containsKey(it.iMessage.messageId) }
        if (fresh.isEmpty()) return
        chatWindowMessagingHelper.addListOfMessages(fresh, listDirection, windowVM, messageMap)
        if (listDirection == ListDirection.BOTTOM) {
            postDataViewEvent(PresenterViewEvent(SCROLL_TO_BOTTOM, if (scrollToBottom) true else fresh.size))
        }
    }

    /** Whether the channel's newest message is in the list (true for a channel with no message). */
    fun isListContainsLastMessage(): Boolean =
            chatChannel?.getLastMessage()?.let { messageMap.containsKey(it.messageId) } ?: true

    fun markMessagesAsRead() {
        chatChannel?.markMessagesAsRead()
        chatWindowVM.unreadCountString = null
    }

    fun updateUnreadCount(chatChannel: IChatChannel, windowVM: BaseChatWindowVM) {
        val count = chatChannel.getUnreadMessageCount()
        windowVM.unreadCountString = if (count > 0) count.toString() else null
    }

    fun onMessageLoadFailure(throwable: Throwable) {
        postError(throwable.message ?: resourceProvider.getString(R.string.default_error_message))
    }

    fun updateTypingStatus(windowVM: BaseChatWindowVM, typingMembers: MutableList<String>) {
        windowVM.typingIndicatorText = chatWindowMessagingHelper.getTypingIndicator(typingMembers, resourceProvider)
    }

    fun updateScrollBottomButtonVisibility(isVisible: Boolean) {
        chatWindowVM.canShowScrollBottomButton.set(isVisible)
    }

    fun scrollToPosition(position: Int) {
        postDataViewEvent(PresenterViewEvent(SCROLL_TO_POSITION, position))
    }

    fun observeTypingEvents(chatChannel: IChatChannel) {
        compositeDisposable.add(chatFeature.subscribeTypingEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TypingEventsObserver(chatChannel, this)))
    }

    fun subscribeForConnectionEvents(windowVM: BaseChatWindowVM) {
        compositeDisposable.add(chatFeature.subscribeNetworkConnectionEventHandler()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConnectionEventHandler(windowVM, this)))
    }

    /** Fetches what changed in the held messages while the chat was disconnected and updates them. */
    fun checkForMessageChanges() {
        val channel = chatChannel ?: return
        val newest = chatWindowVM.getLastMessage() ?: return
        compositeDisposable.add(chatWindowMessagingHelper.fetchMessagesChanges(channel, newest.iMessage.messageTimestamp, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ changed -> updateMessages(changed) }, { }))
    }

    /** Puts changed messages (edits, reactions) in place of the ones held with the same id. */
    fun updateMessages(changed: List<IMessage>) {
        changed.forEach { message ->
            val timestamp = messageMap[message.messageId] ?: return@forEach
            val index = chatWindowMessagingHelper.getMessageIndex(chatWindowVM.messages, timestamp)
            index.second?.let { messageVM ->
                messageVM.iMessage.sendbirdBaseMessage = message.sendbirdBaseMessage
                messageVM.notifyChange()
            }
        }
    }

    fun subscribeForChannelEvent() {
        compositeDisposable.add(chatFeature.subscribeChannelEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    data.chatChannelList.firstOrNull { it.getChannelUrl() == chatChannel?.getChannelUrl() }
                            ?.let { onChannelEvents(data.event, it) }
                })
    }

    /** Messages that arrive in this channel are added at the bottom while the newest page is held. */
    private fun subscribeForNewMessages(channel: IChatChannel) {
        compositeDisposable.add(chatFeature.subscribeMessageEvents()
                .filter { it.channelUrl == channel.getChannelUrl() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event: GroupMessageEvent ->
                    if (isLastPageInMemory) {
                        val messages = chatWindowMessagingHelper.convertToMessageVM(listOf(event.newMessage), this,
                                resourceProvider, user?.userId ?: "")
                        addListOfMessages(messages, ListDirection.BOTTOM, chatWindowVM, false)
                        markMessagesAsRead()
                    }
                })
    }

    /** Reactions changed on a message of this channel (the user's or another member's): applied in place. */
    private fun subscribeForReactionEvents(channel: IChatChannel) {
        compositeDisposable.add(chatFeature.subscribeMessageReactionEvent()
                .filter { it.channelUrl == channel.getChannelUrl() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onReactionEvent(it.reactionEvent) })
    }

    /** The held message takes the reaction event, and its row's reactions are read from it again. */
    fun onReactionEvent(reactionEvent: ReactionEvent) {
        val timestamp = messageMap[reactionEvent.messageId] ?: return
        val messageVM = chatWindowMessagingHelper.getMessageIndex(chatWindowVM.messages, timestamp).second ?: return
        val baseMessage = messageVM.iMessage.sendbirdBaseMessage ?: return
        ReactionEventApplier(baseMessage)(reactionEvent)
        messageVM.reactions.setList(messageVM.iMessage.getReactionData(baseMessage)
                ?: ChatReactionData(emptyList(), user?.userId))
    }

    // List scrolling: near the top the older page loads, near the bottom the newer one.
    override fun onRecyclerScrollStateChanged(recyclerState: Int, lastVisible: Int, visibleItemCount: Int) {}

    override fun onRecyclerScrolled(scrollState: Int, dx: Int, dy: Int, lastVisible: Int, visibleItemCount: Int) {
        val firstVisible = lastVisible - visibleItemCount + 1
        val rowCount = chatWindowVM.messages.sections.sumOf { it.messages.size + 1 }
        if (dy < 0 && firstVisible <= PAGINATION_THRESHOLD) {
            loadOlderMessages()
        } else if (dy > 0 && lastVisible >= rowCount - PAGINATION_THRESHOLD) {
            loadNewerMessages()
        }
        updateScrollBottomButtonVisibility(lastVisible < rowCount - 1)
    }

    // IChatWindowHandler
    override fun onScrollBottomButtonClick() {
        if (isLastPageInMemory) {
            postDataViewEvent(PresenterViewEvent(SCROLL_TO_BOTTOM, true))
        } else {
            chatChannel?.let { loadInitialMessages(it, chatWindowVM) }
        }
        updateScrollBottomButtonVisibility(false)
    }

    override fun onRetryClick() {
        loadChannel()
    }

    override fun onReactionSelected(reaction: ChatReaction) {
        val messageVM = selectedMessageVM ?: return
        val channel = chatChannel ?: return
        val baseMessage = messageVM.iMessage.sendbirdBaseMessage ?: return
        compositeDisposable.add(channel.addMessageReaction(baseMessage, reaction.key())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // The message shows the reaction once the channel reports it; only a failure is handled here.
                .subscribe({ }, { onMessageLoadFailure(it) }))
    }

    override fun onReactionOverlayDismissed(dismissed: Boolean) {
        chatWindowVM.shouldShowReaction.set(false)
        postDataViewEvent(PresenterViewEvent(DISMISS_REACTION_POPUP, dismissed))
    }

    // IMessageHandler: the window's own part (opening reactions on a long press, a reply's parent).
    override fun onMessageLongClicked(messageVM: ChatMessageVM, event: MotionEvent) {
        selectedMessageVM = messageVM
        chatWindowVM.longPressOption.set(ReactionViewPositionData(event,
                if (messageVM.isSentBySelf) ChatReactionAlignment.RIGHT else ChatReactionAlignment.LEFT))
        chatWindowVM.shouldShowReaction.set(true)
        postDataViewEvent(PresenterViewEvent(SHOW_REACTION_POPUP, messageVM))
    }

    override fun onMessageDoubleTapped(messageVM: ChatMessageVM, event: MotionEvent) {}

    // IMessageHandler: what a message's taps open, as view events of the ids the fragment handles.
    override fun onLinkClicked(url: String) {
        postDataViewEvent(PresenterViewEvent(OPEN_LINK, url))
    }

    override fun onAdminMessageCTAClicked(url: String, type: String?) {
        onLinkClicked(url)
    }

    override fun onLinkLongClicked(url: String) {
        postDataViewEvent(PresenterViewEvent(COPY_TEXT, url))
    }

    override fun onContestJoinRequested(chatContestCard: ChatContestCard) {
        postDataViewEvent(PresenterViewEvent(JOIN_CONTEST, chatContestCard))
    }

    override fun onChatImageClicked(imageUrl: String, message: IMessage) {
        val image = FlowState(FlowStates.FULL_SCREEN_IMAGE)
        image.putExtra("url", imageUrl)
        postDataViewEvent(ChatNavigationEvent(OPEN_FULL_SCREEN_IMAGE, image))
    }

    /** A tap on a reaction under a message takes the user's own reaction back, or adds it. */
    override fun onMessageReactionClicked(messageVM: ChatMessageVM, chatReactionItemVM: ChatReactionItemVM) {
        val channel = chatChannel ?: return
        val baseMessage = messageVM.iMessage.sendbirdBaseMessage ?: return
        val key = chatReactionItemVM.reaction.get()?.key ?: return
        val change = if (chatReactionItemVM.isSelfReaction.get()) channel.removeMessageReaction(baseMessage, key)
                else channel.addMessageReaction(baseMessage, key)
        compositeDisposable.add(change.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { onMessageLoadFailure(it) }))
    }

    // The message taps that only report what was seen or tapped.
    override fun onUserProfileRequested(userId: String, userTeamName: String) =
            trackMessageEvent("ProfilePictureClicked", "otherUserId" to userId)

    override fun onContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus) =
            trackMessageEvent("ContestCardClicked", "matchStatus" to matchStatus.rawValue)

    override fun onGlContestCardClicked(chatContestCard: ChatContestCard, matchStatus: MatchStatus) =
            trackMessageEvent("GlContestCardClicked", "matchStatus" to matchStatus.rawValue)

    override fun onStrInfoIconClicked(contestId: String, description: String) =
            trackMessageEvent("StrInfoClicked", "contestId" to contestId, "tooltip" to description)

    /** Opens the sheet of everyone who reacted to the message, by reaction. */
    override fun openReactionBottomSheet(messageVM: ChatMessageVM) {
        val message = messageVM.iMessage
        val reactions = message.sendbirdBaseMessage?.reactions.orEmpty()
                .mapTo(ArrayList()) { ChatReactionModel(it.key, it.userIds.toMutableList()) }
        postDataViewEvent(PresenterViewEvent(SHOW_REACTIONS_SHEET, ChatReactionViewAllBottomSheetFlowState(reactions,
                message.messageId, chatChannel?.getChannelUrl().orEmpty(), message.senderId.orEmpty(),
                chatChannel?.isGroupChannel() == false)))
    }

    /** The reactions sheet took the user's reaction off a message of this window. */
    override fun removeReaction(messageId: Long, reactionKey: String?) {
        val channel = chatChannel ?: return
        val timestamp = messageMap[messageId] ?: return
        val baseMessage = chatWindowMessagingHelper.getMessageIndex(chatWindowVM.messages, timestamp)
                .second?.iMessage?.sendbirdBaseMessage ?: return
        compositeDisposable.add(channel.removeMessageReaction(baseMessage, reactionKey ?: return)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { onMessageLoadFailure(it) }))
    }

    override fun onTeamShareCardClicked(message: IMessage, messageTime: String, isMySentTeam: Boolean) =
            trackMessageEvent("TeamShareCardClicked", "messageId" to message.messageId, "isMySentTeam" to isMySentTeam)

    override fun onGetSharedTeamClicked(message: IMessage, clickFrom: String) =
            trackMessageEvent("GetSharedTeamClicked", "messageId" to message.messageId, "source" to clickFrom)

    override fun trackTeamCardLoaded(message: IMessage, isSentBySelf: Boolean) =
            trackMessageEvent("TeamCardLoaded", "messageId" to message.messageId, "isSentBySelf" to isSentBySelf)

    override fun onGIFLoadingResponse(mediaId: String, throwable: Throwable?) {
        if (throwable != null) trackMessageEvent("GifLoadingFailed", "giphyMediaId" to mediaId, "error" to throwable.message)
    }

    override fun onGifPlayToggle(gifState: String, gifMediaUrl: String?, mediaAssetUrl: String?) =
            trackMessageEvent("MediaAutoPlayTriggered", "status" to gifState, "url" to (gifMediaUrl ?: mediaAssetUrl))

    /** A chat event with the channel's url and the given values. */
    private fun trackMessageEvent(name: String, vararg values: Pair<String, Any?>) {
        val event = NewEvents(name, EventCategory.`$UNKNOWN`).addProperty("channelUrl", chatChannel?.getChannelUrl())
        values.forEach { (key, value) -> event.addProperty(key, value) }
        chatFeature.trackChatEvents(event)
    }

    // IChatInputBarHandler: the input bar's send (its button is off while the text is blank).
    override fun onUserMessageTyping(text: String) {
        chatChannel?.sendTypingEvent(text.isNotEmpty())
    }

    /** Sends the text to the channel; once the channel has stored it, it shows at the bottom of the list. */
    override fun onSendTextMessageRequested(text: String, linkPreview: LinkPreview?) {
        val channel = chatChannel ?: return
        if (!canUserSendMessage()) return
        compositeDisposable.add(channel.sendTextMessage(text, linkPreview, "", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sent ->
                    when (sent.event) {
                        MessageEvent.MESSAGE_SENT -> sent.message?.let {
                            numberOfMessagesSent++
                            val messages = chatWindowMessagingHelper.convertToMessageVM(listOf(it), this,
                                    resourceProvider, user?.userId ?: "")
                            addListOfMessages(messages, ListDirection.BOTTOM, chatWindowVM, true)
                        }
                        MessageEvent.ERROR -> postError(sent.error?.error?.message ?: resourceProvider.getString(R.string.default_error_message))
                        else -> {}
                    }
                }, { onMessageLoadFailure(it) }))
    }

    /** The gallery opens (the fragment's event 2); the picked image goes to the crop screen. */
    override fun onAddImageClick() = postDataViewEvent(PresenterViewEvent(2, null))

    /** The GIF sheet opens (the fragment's event 30). */
    override fun onAddGIFClick() = postDataViewEvent(PresenterViewEvent(30, null))

    override fun onCreateContestClick() {}

    override fun onReplyMessageClicked(customType: String?, replyToMessage: ReplyMessage) {
        loadParentMessagePage(replyToMessage.messageTimestamp)
    }


    // The members the chat window fragment calls on its presenter (isGroupChannel and
    // isTextChatNotAllowed come with the one-to-one window's presenter).

    /** How each message row is drawn (its layout and variable by message type). */
    fun itemBinding() = chatWindowVM.chatMessageItemBinding

    fun getPresenterDisposable() = compositeDisposable

    fun getChannelMemberCount(): Int = chatChannel?.getMemberCount() ?: 0

    fun getChannelType(): String = chatChannel?.getChannelType() ?: ""

    /** A chat message raises a notification unless it is of the channel this window shows. */
    fun shouldShowNotification(channelUrl: String): Boolean = channelUrl != chatChannel?.getChannelUrl()

    /** The window left the screen: the others no longer see the user typing. */
    fun onStop() {
        chatChannel?.sendTypingEvent(false)
    }

    fun hideProgressBarIfVisible() {
        showHideProgressBar(false)
    }

    /** The long-pressed message becomes the one the next message answers, and the keyboard opens. */
    fun onActionModeReplyMessage() {
        selectedMessageVM?.let { replyToMessage(it) }
    }

    /** Replies to the message (long press or a swipe on its row). */
    fun replyToMessage(messageVM: ChatMessageVM) {
        val reply = messageVM.iMessage.convertToReplyMessage() ?: return
        val input = pageVM.chatInputbarVM()
        input.currentReplyToMessage.set(com.app.dream11.chat.viewmodels.ReplyToMessageVM(reply,
                messageVM.isSentBySelf, resourceProvider, messageVM))
        input.isInputReplyPreviewVisible().set(true)
        postDataViewEvent(PresenterViewEvent(SHOW_KEYBOARD, null))
    }

    fun onActionModeCopyMessage() {
        selectedMessageVM?.let { postDataViewEvent(PresenterViewEvent(COPY_TEXT, it.iMessage.getMessage() ?: "")) }
    }

    fun onActionModeReportMessage() {
        selectedMessageVM?.let { postDataViewEvent(PresenterViewEvent(REPORT_MESSAGE, it.iMessage)) }
    }

    fun onActionModeUseThisTeamClick() {
        selectedMessageVM?.let { trackMessageEvent("UseThisTeamClicked", "messageId" to it.iMessage.messageId) }
    }

    fun sendReactionOverlayDismissedEvent() {
        trackMessageEvent("ReactionOverlayDismissed", "messageId" to selectedMessageVM?.iMessage?.messageId)
    }

    fun onReactionPopUpDismiss() {
        chatWindowVM.shouldShowReaction.set(false)
        selectedMessageVM = null
    }

    /** The contests the user joined changed (a join from a card): the contest cards read them again. */
    fun updateJoinedContests() {
        chatWindowVM.messages.sections.forEach { section ->
            section.messages.filter { it.iMessage is com.app.dream11.chat.interfaces.IContestCardMessage }.forEach { it.notifyChange() }
        }
    }

    fun updateCurrentContestJoinedCardData() = updateJoinedContests()

    /** Sends a picked image with the typed text as its caption. */
    fun sendImageMessageToGroup(imagePath: String, message: String?) {
        val channel = chatChannel ?: return
        sendAndShow(channel.sendFileMessage(imagePath, "Image", message, "FILE_IMAGE", null))
    }

    /** Sends the GIF, sticker or emoji picked in the GIF sheet. */
    fun sendGifMessage(mediaId: String, mediaType: String, mediaUrl: String, width: Int, height: Int, caption: String) {
        val channel = chatChannel ?: return
        sendAndShow(channel.sendGiphyGifStickerMediaMessage(mediaId, mediaType, mediaUrl, width, height, caption))
    }

    fun sendMediaTypeSelectedEvent(mediaType: String) = trackMessageEvent("GifMediaTypeSelected", "mediaType" to mediaType)

    fun sendSearchTagSelectedEvent(mediaType: String, searchType: String, searchKeyword: String, position: Int) =
            trackMessageEvent("GifSearchTagSelected", "mediaType" to mediaType, "searchType" to searchType,
                    "searchKeyword" to searchKeyword, "position" to position)

    /** Once the channel has stored a message sent, it shows at the bottom of the list. */
    private fun sendAndShow(sending: io.reactivex.Observable<com.app.dream11.chat.sendbird.ChatChannelMessageEvent>) {
        compositeDisposable.add(sending
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sent ->
                    when (sent.event) {
                        MessageEvent.MESSAGE_SENT -> sent.message?.let {
                            val messages = chatWindowMessagingHelper.convertToMessageVM(listOf(it), this,
                                    resourceProvider, user?.userId ?: "")
                            addListOfMessages(messages, ListDirection.BOTTOM, chatWindowVM, true)
                        }
                        MessageEvent.ERROR -> postError(sent.error?.error?.message ?: resourceProvider.getString(R.string.default_error_message))
                        else -> {}
                    }
                }, { onMessageLoadFailure(it) }))
    }

}
