/*
 * Shows the users who reacted to a chat message in a bottom sheet and loads their profiles page by
 * page. initializeVM builds an ordered list of user ids from the ChatReactionUserListingFlowState.
 * postPageVM then requests the first page, and PaginationRecyclerView asks for later pages through
 * onRequestNextPage. The pageNo counter and the id list are shared by every paging method. Item
 * taps become PresenterViewEvent codes for the view, or calls on the bottom-sheet listener.
 */
package com.app.dream11.chat.reaction

import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.model.FlowState
import io.reactivex.android.schedulers.AndroidSchedulers
import o.BaseViewModel
import o.ChannelInfo as ChannelUrlParam
import o.PresenterViewEvent
import o.ErrorCodeParam
import o.ErrorMessageParam
import o.IsDmChannelParam
import o.MessageButtonHelper
import o.MessageInfo as MessageIdParam
import o.ReactionKeyInfo as ReactionKeyParam
import o.ReactionTabLoadFailedEvent
import app.ResourceProvider
import io.reactivex.schedulers.Schedulers
import o.SenderInfo as SenderIdParam
import o.SocialFeature
import analytics.execute as runSafely
import common.RxApollo.ErrorFeatureResponse

class ChatReactionListingPresenter(
    val socialFeature: SocialFeature,
    val resourceProvider: ResourceProvider
) : BaseViewModel<ChatReactionListingVM>(), PaginationRecyclerView.PaginationListener,
    IChatReactionUserItemHandler {

    /**
     * Number of user ids sent in each getUserInfo request.
     */
    private val pageSize: Int = 20
    /**
     * One-based page to fetch next. It advances only after a successful fetch, so a failed page is
     * requested again on the next try.
     */
    private var pageNo: Int = 1
    /**
     * Reacting user ids in display order, with the current user first. Each page is a slice of
     * this list.
     */
    private val userList = arrayListOf<String>()
    private var listener: IChatReactionBottomSheetListener? = null

    /**
     * Relays MessageButtonHelper.ProfileView callbacks to the view as PresenterViewEvent codes.
     * The progress callback goes to the shared progress bar instead.
     */
    private val messageButtonClickHandler: MessageButtonHelper.ProfileView

    init {
        messageButtonClickHandler = object : MessageButtonHelper.ProfileView {
            override fun showWarning(msg: String) {
                postDataViewEvent(
                    PresenterViewEvent(
                        SHOW_WARNING_MESSAGE,
                        msg
                    )
                )
            }

            override fun showError(errorModel: ErrorFeatureResponse) {
                postDataViewEvent(
                    PresenterViewEvent(
                        SHOW_ERROR,
                        errorModel
                    )
                )
            }

            override fun showProgressBar(isVisible: Boolean) {
                showHideProgressBar(isVisible)
            }

            override fun openDMChat(state: FlowState) {
                postDataViewEvent(PresenterViewEvent(OPEN_DM_CHAT, state))
            }

            override fun openMessageRequestForm(state: FlowState) {
                postDataViewEvent(PresenterViewEvent(OPEN_MESSAGE_REQUEST_FORM, state))
            }

        }
    }

    override fun initializeVM(): ChatReactionListingVM {
        // Concatenates the user ids of every reaction in the flow state and keeps no ids when the
        // flow state is of another type. After each reaction is added, the current user's id is
        // moved to index 0. remove takes out only the first matching entry.
        getReactionDataFlowState()?.run {
            this.forEach {
                userList.addAll(it.userIds)
                // The current user is always listed first
                if (userList.contains(socialFeature.getUserId().toString())) {
                    userList.remove(socialFeature.getUserId().toString())
                    userList.add(0, socialFeature.getUserId().toString())
                }
            }
        }
        return ChatReactionListingVM(this)
    }

    override fun postPageVM(pageVM: ChatReactionListingVM) {
        super.postPageVM(pageVM)
        // The first page can only load after the page VM is posted, because fetchUserInfoList
        // writes loading flags into pageVM.
        fetchUserInfoList()
    }

    /**
     * Returns null when the flow state is not a reaction listing. Callers treat that as having no
     * reactions.
     */
    fun getReactionDataFlowState(): ArrayList<ChatReactionModel>? {
        return when (flowState) {
            is ChatReactionUserListingFlowState -> {
                (flowState as ChatReactionUserListingFlowState).reactions
            }
            else -> null
        }
    }

    fun setListener(listener: IChatReactionBottomSheetListener?) {
        this.listener = listener
    }

    fun isDMChannel(): Boolean {
        return when (flowState) {
            is ChatReactionUserListingFlowState -> {
                (flowState as ChatReactionUserListingFlowState).isDM ?: false
            }
            else -> false
        }
    }

    fun fetchUserInfoList() {
        val userListForPage = getUserListForPage()
        // An empty slice means there are no ids left to request, so no network call is made.
        if (userListForPage.isEmpty()) return
        pageVM.let { vm ->
            compositeDisposable.add(
                socialFeature.getUserInfo(userListForPage)
                    .doOnSubscribe {
                        // The first page shows the full-screen loader. Later pages show only the
                        // pagination footer loader.
                        vm.isLoading.set(pageNo == 1)
                        vm.paginationVM.loading = pageNo > 1
                        vm.hasError.set(false)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onUserListFetchSuccess(it)
                    }, {
                        onUserListFetchFailure(it)
                    })
            )
        }
    }

    /**
     * Takes ids from (pageNo-1)*pageSize to pageNo*pageSize, cut at the list end. With 45 ids,
     * page 1 is 0..20 and page 3 is 40..45. With 40 ids, page 3 is 40..40, which is empty.
     */
    fun getUserListForPage(): List<String> {
        val toIndex = pageNo * pageSize
        return if (userList.size <= toIndex) {
            userList.subList(toIndex - pageSize, userList.size)
        } else {
            userList.subList(toIndex - pageSize, toIndex)
        }
    }

    /**
     * More pages exist while ids remain beyond this page. With 45 ids: page 2 gives 45 > 40, true;
     * page 3 gives 45 > 60, false.
     */
    private fun hasNextPage(pageNo: Int) = userList.size > (pageNo * pageSize)

    fun onUserListFetchSuccess(data: ReactionUserDetailsQuery.Data) {
        pageVM.let { vm ->
            vm.isLoading.set(false)
            vm.paginationVM.loading = false
            val userVMList = mapToReactionUserItemVM(data.reactionUserDetails)
            vm.userList.addAll(userVMList)

            // hasNextPage is checked against the page that just loaded, before pageNo is
            // incremented.
            vm.isPaginationEnabled.set(hasNextPage(pageNo))
            pageNo++
        }
    }

    fun onUserListFetchFailure(it: Throwable) {
        val errorModel = socialFeature.getErrorModel(it)
        pageVM.let { viewModel ->
            viewModel.isLoading.set(false)
            viewModel.paginationVM.loading = false
            // With nothing shown yet, the view switches to its error state. Otherwise the loaded
            // rows stay and only an error message is posted.
            if (viewModel.userList.isEmpty())
                viewModel.hasError.set(true)
            else
                postDataViewEvent(PresenterViewEvent(SHOW_ERROR, socialFeature.mapError(it)))
            // Only a failure on the first page is reported to analytics as a failed tab load.
            if (pageNo == 1) {
                sendTabLoadFailedEvent(
                    errorModel.error.httpCode,
                    errorModel.error.msgText
                )
            }
        }
    }

    fun mapToReactionUserItemVM(users: List<ReactionUserDetailsQuery.ReactionUserDetail?>?): List<ChatReactionUserItemVM> {
        val isDM = isDMChannel()
        val userId = socialFeature.getUserId()
        val reactionUserItemVMList = arrayListOf<ChatReactionUserItemVM>()
        val info = getReactionDataFlowState()?.firstOrNull()
        // In a group channel, every row shows the key of the first reaction. In a DM, the key is
        // looked up per user.
        val headerKey = if (isDM) null else info?.key
        val isMessagingEnabled = socialFeature.isMessagingEnabled()
        users?.forEach {
            // Null entries in the response are skipped.
            if (it == null) return@forEach
            val reactionKey =
                if (isDM) getReactionDataFlowState()?.firstOrNull { item -> item.userIds.contains(it.id) }?.key else headerKey
            val isMyReaction = userId.toString() == it.id
            val name =
                if (isMyReaction) resourceProvider.getString(R.string.chat_reaction_you_string) else it.teamName
            ChatReactionUserItemVM(
                it.id.toIntOrNull(),
                it.userGuid,
                it.profilePicUrl,
                it.teamName,
                name,
                it.userFullName,
                isMyReaction,
                reactionKey,
                isMessagingEnabled,
                isDM,
                this@ChatReactionListingPresenter
            ).run {
                // The current user's row goes to the front of this page's list, matching the id
                // order set up in initializeVM.
                if (isMyReaction)
                    reactionUserItemVMList.add(0, this)
                else
                    reactionUserItemVMList.add(this)
            }
        }

        return reactionUserItemVMList
    }

    override fun onRequestNextPage() {
        fetchUserInfoList()
    }

    /**
     * Falls back to 0 when the flow state has no message id or is of another type.
     */
    fun getMessageId(): Long {
        return when (flowState) {
            is ChatReactionUserListingFlowState -> {
                (flowState as ChatReactionUserListingFlowState).messageId ?: 0
            }
            else -> 0
        }
    }

    fun getChannelUrl(): String? {
        return when (flowState) {
            is ChatReactionUserListingFlowState -> {
                (flowState as ChatReactionUserListingFlowState).channelUrl
            }
            else -> null
        }
    }

    fun getSenderId(): String? {
        return when (flowState) {
            is ChatReactionUserListingFlowState -> {
                (flowState as ChatReactionUserListingFlowState).senderId
            }
            else -> null
        }
    }

    override fun onMessageCTAClicked(itemVM: ChatReactionUserItemVM) {
        // Does nothing when the user has no guid.
        itemVM.userGuid?.run {
            compositeDisposable.add(
                socialFeature.getChannelAndConnectionInfo(this)
                    .doOnSubscribe {
                        // The progress bar is hidden in both doOnSuccess and doOnError, before the
                        // subscribe callbacks run.
                        showHideProgressBar(true)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        showHideProgressBar(false)
                    }
                    .doOnError {
                        showHideProgressBar(false)
                    }
                    .subscribe({
                        // Sends the view the startChat value together with the tapped row, then
                        // closes the sheet.
                        postDataViewEvent(
                            PresenterViewEvent(
                                MESSAGE_BUTTON_CLICK,
                                Pair(it.startChat, itemVM)
                            )
                        )
                        listener?.dismissBottomSheet()
                    }, {
                        postDataViewEvent(PresenterViewEvent(SHOW_ERROR, socialFeature.mapError(it)))
                    })
            )
        }
    }

    override fun onTapToRemoveClicked(itemVM: ChatReactionUserItemVM) {
        pageVM.let {
            it.userList.remove(itemVM)
            // Passes the removed row's reaction key and the number of rows still shown, so the
            // listener can update its count.
            listener?.removeReaction(itemVM.reactionKey, it.userList.size)
            // Removing the last row closes the sheet.
            if (it.userList.isEmpty()) {
                listener?.dismissBottomSheet()
            }
        }
    }

    /**
     * The profile is opened with the origin "reaction_bottom_sheet". The sheet is dismissed after
     * the event is posted.
     */
    override fun onProfileClicked(userId: Int?) {
        postDataViewEvent(
            PresenterViewEvent(
                OPEN_USER_PROFILE,
                ProfileHolderFlowState(userId, origin = "reaction_bottom_sheet")
            )
        )
        listener?.dismissBottomSheet()
    }

    fun getMessageButtonClickHandler() = messageButtonClickHandler

    fun sendTabLoadFailedEvent(
        errorCode: Int,
        errorMessage: String
    ) {
        // The reaction key is sent only for group channels, matching the header key in
        // mapToReactionUserItemVM.
        val reactionKey =
            if (isDMChannel()) null else getReactionDataFlowState()?.firstOrNull()?.key
        // Missing values are sent as defaults: "" for the channel and key, 0 for the message id,
        // and -1 for a sender id that is absent or not numeric.
        runSafely {
            socialFeature.trackEvent(
                ReactionTabLoadFailedEvent(
                    ChannelUrlParam(getChannelUrl() ?: ""),
                    ErrorCodeParam(errorCode),
                    ErrorMessageParam(errorMessage),
                    IsDmChannelParam(isDMChannel()),
                    MessageIdParam(getMessageId()),
                    ReactionKeyParam(reactionKey ?: ""),
                    SenderIdParam(getSenderId()?.toLongOrNull() ?: -1)
                )
            )
        }
    }

    /**
     * Event codes posted to the view through PresenterViewEvent; they must stay distinct.
     */
    companion object {
        const val SHOW_ERROR = 0
        const val MESSAGE_BUTTON_CLICK = 1
        const val SHOW_WARNING_MESSAGE = 2
        const val OPEN_USER_PROFILE = 3
        const val OPEN_MESSAGE_REQUEST_FORM = 4
        const val OPEN_DM_CHAT = 5
    }

}
