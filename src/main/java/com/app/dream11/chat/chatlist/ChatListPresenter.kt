package com.app.dream11.chat.chatlist

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ResourceProvider
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatGroupList
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.model.ErrorMessage
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.app.dream11Pro.R
import common.FlowOperationListener
import common.MenuPresenter
import common.PageEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import common.ConfigProvider
import o.BaseViewModel
import o.ChatListView
import o.SocialFeature

/**
 * The chat list's presenter: connects the chat, loads the user's chats a page at a time into the
 * list (the next page when the list scrolls to its end), keeps them up to date from the chat's
 * channel events while the screen subscribes, and turns the list's taps into the fragment's page
 * events (PageEvent types as ChatListFragment reads them).
 */
class ChatListPresenter(
    private val chatFeature: IChatFeature,
    private val resourceProvider: ResourceProvider,
    private val bannerListener: FlowOperationListener,
    private val dmEnabled: Boolean
) : BaseViewModel<ChatListVM>(), DefaultLifecycleObserver, ChatListVM.ChatListHandler,
    PaginationRecyclerView.PaginationListener {

    /**
     * The list for a screen that carries out its flow operations itself, as the presenter factory
     * (o.PresenterFactory) makes it: one-to-one chats are offered where the stored switches turn
     * them on and the user's chat is on.
     */
    constructor(view: ChatListView, chatFeature: IChatFeature, socialFeature: SocialFeature, config: ConfigProvider, resourceProvider: ResourceProvider) :
        this(chatFeature, resourceProvider, view, config.getBoolean("is_dm_enabled") && socialFeature.isChatEnabled())

    companion object {
        const val SCROLL_TO_TOP = 1
        const val EMPTY_STATE = 2
        const val DISMISS_POPUP = 3
        const val SHOW_POPUP = 6
        const val SUGGESTED_PEOPLE = 7
        const val OPEN_GROUP_CHAT = 8
        const val OPEN_DM_CHAT = 9

        /** Chats a page. */
        const val PAGE_SIZE = 20
    }

    private val channelEvents = PublishSubject.create<ChannelData>()
    private var groupList: IChatGroupList? = null
    private var realtimeUpdates: Disposable? = null

    override fun initializeVM() = ChatListVM(
        handler = this,
        resourceProvider = resourceProvider,
        paginationListener = this,
        channelEventObservable = { channelEvents },
        shouldShowH2HBand = false,
        shouldShowBanners = false,
        listener = bannerListener,
        shouldShowGLBand = false
    )

    override fun onStart(flowState: FlowState?) {
        val firstStart = pageVM == null
        super<BaseViewModel>.onStart(flowState)
        if (firstStart) {
            refreshChatlist()
            showGroupInvite()
        }
    }

    /** A group invite the list was opened with goes to the screen, which shows the group's join sheet. */
    private fun showGroupInvite() {
        flowState?.takeIf { it.flowState == FlowStates.GROUP_INVITE }?.let { postDataViewEvent(it) }
    }

    /** Drops the loaded pages' query and loads the first page again. */
    fun refreshChatlist() {
        groupList?.dispose()
        groupList = null
        loadNextPage()
    }

    override fun onRequestNextPage() {
        if (groupList?.hasMoreGroups() == true) loadNextPage()
    }

    private fun loadNextPage() {
        val vm = pageVM ?: return
        if (vm.paginationVM.loading) return
        vm.paginationVM.loading = true
        vm.hasError.set(false)
        compositeDisposable.add(chatFeature.connectChat()
            .flatMap { nextPage() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                // Loaded before the page goes in, so an empty first page shows the empty state.
                vm.isLoading.set(false)
                channelEvents.onNext(page)
            }, { onLoadEnded(it) }, { onLoadEnded(null) }))
    }

    private fun nextPage(): Observable<ChannelData> {
        val list = groupList ?: GroupListQuery(
            chatFeature.getChatListQuery(PAGE_SIZE) ?: return Observable.error(IllegalStateException("no chat list query")),
            chatFeature.getSendBirdDataExtractor()!!
        ).also { groupList = it }
        return list.fetchGroupList()
    }

    private fun onLoadEnded(error: Throwable?) {
        val vm = pageVM ?: return
        vm.paginationVM.loading = false
        vm.isLoading.set(false)
        vm.hasError.set(error != null)
        vm.isPaginationEnabled.set(error == null && groupList?.hasMoreGroups() == true)
        vm.showSwipeToRefresh.set(false)
        error?.message?.let { postError(it) }
    }

    /** Channel changes of the chat (new messages, joins, leaves) reach the list while subscribed. */
    fun subscribeForRealtimeUpdates() {
        if (realtimeUpdates?.isDisposed == false) return
        realtimeUpdates = chatFeature.subscribeChannelEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ channelEvents.onNext(it) }, { error -> error.message?.let { postError(it) } })
    }

    fun unsubscribeForRealtimeUpdates() {
        realtimeUpdates?.dispose()
        realtimeUpdates = null
    }

    /** A group invite opened while the list shows: the list takes it as its new flow state. */
    fun onNewGroupInviteFlowState(state: FlowState?) {
        if (state?.flowState == FlowStates.GROUP_INVITE) {
            flowState = state
            showGroupInvite()
        }
    }

    fun isDMEnabled() = dmEnabled

    fun setAnimationActive(active: Boolean) {
        pageVM?.setAnimationActive(active)
    }

    /** The screen leaves: the chat connection goes. */
    fun onScreenStopped() = chatFeature.disconnectChat()

    /** The screen is back: the chat connects again and the list is reloaded. */
    fun onScreenStarted() = refreshChatlist()

    override fun onDestroy(owner: LifecycleOwner) {
        unsubscribeForRealtimeUpdates()
        groupList?.dispose()
        groupList = null
    }

    override fun onRetryClicked() = refreshChatlist()

    override fun onPullToRefresh() = refreshChatlist()

    override fun progressBarVisibility(show: Boolean) = showHideProgressBar(show)

    override fun showErrorMessage(error: ErrorMessage) = postError(error.message ?: "")

    override fun showWarningMessage(message: String) = postWarningMessage(message)

    override fun showHideEmptyState(isEmpty: Boolean) = postDataViewEvent(PageEvent(EMPTY_STATE, isEmpty))

    override fun showSuggestedPeople(isVisible: Boolean) = postDataViewEvent(PageEvent(SUGGESTED_PEOPLE, isVisible))

    override fun listScrollToTop() = postDataViewEvent(PageEvent(SCROLL_TO_TOP))

    override fun onPageSelected(position: Int) {}

    override fun onCreateGroupRequested() = postFlowState(FlowState(FlowStates.CREATE_GROUP_RN))

    override fun onStartDMRequested() = postFlowState(FlowState(FlowStates.START_DM_RN))

    /** A tap on a chat opens its window: a group's, or the one-to-one chat's. */
    override fun onGroupItemClicked(item: ChatListItemVM) {
        val url = item.group.getChannelUrl()
        postDataViewEvent(
            if (item.group.isGroupChannel()) PageEvent(OPEN_GROUP_CHAT, GroupChatFlowState(url, "chat_list"))
            else PageEvent(OPEN_DM_CHAT, OneToOneChatFlowState(url, source = "chat_list"))
        )
    }

    /** The add button's options: a new group, or (where enabled) a one-to-one chat. */
    override fun showFABOptionPopup() {
        val options = arrayListOf(menuOption(R.string.create_group, FlowStates.CREATE_GROUP_RN))
        if (dmEnabled) options.add(menuOption(R.string.start_dm, FlowStates.START_DM_RN))
        postDataViewEvent(PageEvent(SHOW_POPUP, options))
    }

    private fun menuOption(label: Int, state: FlowStates) = MenuPresenter(resourceProvider.getString(label), 0) {
        postDataViewEvent(PageEvent(DISMISS_POPUP))
        postFlowState(FlowState(state))
    }
}
