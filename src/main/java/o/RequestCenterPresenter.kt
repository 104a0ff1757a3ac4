/*
 * Drives a view of pending chat requests: it keeps the first RequestCenterData it is given,
 * fetches the pending-request count and the request channels, turns channels into item view
 * models, and reacts to taps on those items. The count and channel streams subscribe on the io
 * scheduler and deliver on the Android main thread, and each Rx subscription is added to
 * compositeDisposable; loadChannels and refreshRequestCount call unSubscribe before subscribing
 * again. Accept and reject both look up the opponent first, then send the action for the channel
 * URL, and drop the item when the answer is true. Analytics calls run through BackgroundExecutor
 * and read the current count, the source name and the channel-loaded flag.
 */
package o

import io.reactivex.schedulers.Schedulers
import androidx.databinding.ObservableArrayList
import app.ResourceProvider
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.social.pendingrequest.RequestComponentType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable as withStartAction

/**
 * Acts as the handler for both the carousel's actions and each RequestCenterItemVM's accept,
 * reject and open taps, so all user input from the view comes back here.
 */
class RequestCenterPresenter(val socialFeature: SocialFeature, val chatFeature: IChatFeature, private val resourceProvider: ResourceProvider) : CustomViewBasePresenter<RequestCenterVM>(), app.RequestCarouselViewModel.ActionHandler, RequestCenterItemVM.RequestHandler {

    /**
     * Set once by setData and never replaced; null until then, so every reader falls back to an
     * empty name or skips the call.
     */
    private var requestCenterData: RequestCenterData? = null
    /**
     * Reported with each accept or reject action; true after the channel stream has emitted, false
     * after it fails.
     */
    private var isChannelLoaded = false

    fun data(): RequestCenterData? {
        return requestCenterData
    }

    override fun initializeVM(): RequestCenterVM {
        return createViewModel()
    }

    fun createViewModel(): RequestCenterVM {
        return RequestCenterVM(this, resourceProvider)
    }

    /**
     * The screen-viewed event is always tracked, and the indicator-viewed event is tracked as well
     * only for the indicator-icon type.
     */
    public override fun onAction() {
        trackScreenViewed()
        val name = requestCenterData?.getName() ?: ""
        postViewEvent(
                RequestCenterViewEvent(
                        3,
                        name
                )
        )

        if (requestCenterData?.getType() == RequestComponentType.REQUEST_INDICATOR_ICON) {
            trackIndicatorViewed()
        }

    }

    /**
     * Only the first call takes effect; any later data, even of a different type, is ignored.
     */
    fun setData(data: RequestCenterData) {
        if (requestCenterData == null) {
            requestCenterData = data
            (getPageVM() as RequestCenterVM?)?.showAll?.set(data.isVisible())
            // Only the indicator icon needs the count straight away; other types get it through
            // loadChannels.
            if (data.getType() == RequestComponentType.REQUEST_INDICATOR_ICON) {
                refreshRequestCount()
            }
        }

    }

    /**
     * Does nothing while chat is disabled.
     */
    fun refreshRequestCount() {
        if (socialFeature.isChatEnabled()) {
            unSubscribe()
            subscribeRequestCount()
        }
    }

    /**
     * Observing on the main thread lets updateMessageRequestCount write to the view model
     * directly.
     */
    fun fetchRequestCount(): withStartAction<MessageRequestCountQuery.Data> {
        return socialFeature.fetchMessageRequestCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun subscribeRequestCount() {
        compositeDisposable.add(
                fetchRequestCount().subscribe({ updateMessageRequestCount(it) }, { })
        )
    }

    /**
     * A null count from the server is shown as 0, and the empty state is set to true whatever the
     * count is.
     */
    fun updateMessageRequestCount(data: MessageRequestCountQuery.Data) {
        trackRequestCountLoaded()
        (getPageVM() as RequestCenterVM?)?.countState?.set(data.messageRequestCount
                ?: 0)
        (getPageVM() as RequestCenterVM?)?.emptyState?.set(true)
    }

    /**
     * Subscribes to both the count and the channel list; with chat disabled nothing is loaded.
     */
    fun loadChannels() {
        if (socialFeature.isChatEnabled()) {
            unSubscribe()
            subscribeRequestCount()
            observeChannels()
        }
    }

    /**
     * Both chat-feature getters must return non-null, or the !! throws a NullPointerException
     * inside the flatMap below, which ends the stream through its error path.
     */
    fun createGroupListQuery(): GroupListQuery {
        return GroupListQuery(chatFeature.getChatRequestListQuery()!!,
                chatFeature.getSendBirdDataExtractor()!!)
    }

    /**
     * Connects to chat, then switches to the group-list query's stream. doFinally runs on
     * completion, error or disposal, so the query is disposed and chat disconnected in every case.
     */
    private fun getChatRequestChannels(): withStartAction<ChannelData> {
        // Kept so the query can be disposed once the stream ends
        var groupListQuery: GroupListQuery? = null
        return chatFeature.connectChat()
                .flatMap { _ -> createGroupListQuery().also { groupListQuery = it } }
                .doOnNext { _ ->
                    setChannelLoaded(true)
                }
                .doOnError { _ ->
                    setChannelLoaded(false)
                }
                .doFinally {
                    groupListQuery?.dispose()
                    chatFeature.disconnectChat()
                }
    }

    fun observeChannels() {
        compositeDisposable.add(
                getChatRequestChannels()
                        .subscribe({ handleChannelData(it) }, { })
        )
    }

    /**
     * Only INSERT events rebuild the list; any other event leaves the shown items as they are.
     */
    fun handleChannelData(channelData: ChannelData) {
        if (channelData.getEvent() == ChannelEvent.INSERT) {
            (this.getPageVM() as RequestCenterVM?)?.setItems(buildRequestItems(channelData))
        }
    }

    /**
     * Builds one item per channel, each capped at 90% of the screen width; for example, a width of
     * 1080 gives 1080 * 90 / 100 = 972. A null ChannelData or channel list gives an empty list.
     */
    private fun buildRequestItems(data: ChannelData?): ObservableArrayList<RequestCenterItemVM> {
        val items = ObservableArrayList<RequestCenterItemVM>()
        // Items take 90% of the screen width
        val maxWidth = (socialFeature.getAppInfo().getDevice().getScreenWidth() * 90) / 100

        data?.getChatChannelList()?.forEach { channel ->
            items.add(
                    RequestCenterItemVM(
                            channel,
                            this,
                            maxWidth
                    )
            )
        }
        return items
    }

    /**
     * Reads the count at the moment the task runs; with no page VM or no count yet it reports -1.
     */
    fun trackIndicatorViewed() {
        compositeDisposable.add(
                BackgroundExecutor.execute {
                    val trackerHelper = socialFeature
                    val type = SourceProperty(data()?.getName() ?: "")
                    val position = (getPageVM() as RequestCenterVM?)?.countState?.get() as Int?
                            ?: -1
                    trackerHelper.trackEvent(RequestIndicatorViewedEvent(RequestCountProperty(position), type))
                }
        )
    }

    /**
     * Uses the same count fallback of -1 as trackIndicatorViewed.
     */
    fun trackScreenViewed() {
        BackgroundExecutor.execute {
            val trackerHelper = socialFeature
            val position = (getPageVM() as RequestCenterVM?)?.countState?.get() as Int?
                    ?: -1
            val type = SourceProperty(data()?.getName() ?: "")
            trackerHelper.trackEvent(RequestCenterViewedEvent(RequestCountProperty(position), type))
        }
    }

    /**
     * Called from updateMessageRequestCount, and the count it reads is whatever countState holds
     * when the background task runs.
     */
    fun trackRequestCountLoaded() {
        BackgroundExecutor.execute {
            val trackerHelper = socialFeature
            val position = (getPageVM() as RequestCenterVM?)?.countState?.get() as Int?
                    ?: -1
            trackerHelper.trackEvent(RequestCountLoadedEvent(RequestCountProperty(position)))
        }
    }

    override fun onRequestClicked(channelUrl: String) {
        openChat(channelUrl)
    }

    /**
     * The flow state carries the channel URL and the source name, and the view opens the
     * one-to-one chat from it.
     */
    private fun openChat(channelUrl: String) {
        postViewEvent(
                RequestCenterViewEvent(
                        2,
                        OneToOneChatFlowState(
                                channelUrl = channelUrl,
                                source = requestCenterData?.getName() ?: ""
                        )
                )
        )
    }

    /**
     * Works only for one-to-one channels whose opponent has a user id; for any other channel the
     * tap does nothing, not even tracking. The position is the item's index in visibleItems, or 0
     * without a page VM.
     */
    override fun onRequestAcceptClicked(itemVM: RequestCenterItemVM) {
        val position = (getPageVM() as RequestCenterVM?)?.visibleItems?.indexOf(itemVM) ?: 0
        (itemVM.getGroup() as? IOneToOneChatChannel)?.getOpponent()?.getDream11UserId()?.let { fromUserId ->
            trackRequestAction(itemVM.getGroup().getChannelUrl(), fromUserId.toString(), "accept", position)
            // Looks up the opponent's info to get their userGuid, then accepts with it (an empty
            // string if it is null). The progress bar is shown on subscribe and hidden on the
            // first result or on an error.
            compositeDisposable.add(
                    socialFeature.getOpponentInfo(fromUserId)
                            .doOnSubscribe { _ -> data()?.getListener()?.showHideProgressBar(true) }
                            .subscribeOn(Schedulers.io())
                            .flatMap {
                                socialFeature.acceptRequest(itemVM.getGroup().getChannelUrl(),
                                        it.user.userGuid ?: "")
                            }
                            .doOnError { _ -> data()?.getListener()?.showHideProgressBar(false) }
                            .doOnNext { _ -> data()?.getListener()?.showHideProgressBar(false) }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // A true answer removes the card. The chat is opened whether or
                                // not the server answered true.
                                if (it) {
                                    (getPageVM() as RequestCenterVM?)?.removeItem(itemVM)
                                }
                                openChat(itemVM.getGroup().getChannelUrl())
                            }, {
                        // Errors go through socialFeature.mapError to get the message that is
                        // shown.
                        data()?.getListener()?.showErrorMessage(
                                socialFeature.mapError(it)
                        )
                    })
            )
        }
    }

    /**
     * Only tracks the tap and asks the view to confirm; the reject itself is sent by
     * rejectRequest. A channel without an opponent id is tracked with an empty user id.
     */
    override fun onRequestRejectClicked(itemVM: RequestCenterItemVM) {
        val position = (getPageVM() as RequestCenterVM?)?.visibleItems?.indexOf(itemVM) ?: 0
        trackRequestAction(itemVM.getGroup().getChannelUrl(), (itemVM.getGroup() as? IOneToOneChatChannel)?.getOpponent()?.getDream11UserId()?.toString() ?: "", "reject", position)
        postViewEvent(
                RequestItemViewEvent(
                        1,
                        itemVM
                )
        )
    }

    /**
     * Follows the same opponent lookup and progress-bar handling as onRequestAcceptClicked, but
     * sends a reject and opens no chat afterwards.
     */
    fun rejectRequest(itemVM: RequestCenterItemVM) {
        trackRequestRejection(itemVM.getGroup().getChannelUrl(), "reject")
        (itemVM.getGroup() as? IOneToOneChatChannel)?.getOpponent()?.getDream11UserId()?.let { fromUserId ->
            compositeDisposable.add(
                    socialFeature.getOpponentInfo(fromUserId)
                            .doOnSubscribe { _ -> data()?.getListener()?.showHideProgressBar(true) }
                            .subscribeOn(Schedulers.io())
                            .flatMap { socialFeature.rejectRequest(itemVM.getGroup().getChannelUrl(), it.user.userGuid ?: "") }
                            .doOnError { _ -> data()?.getListener()?.showHideProgressBar(false) }
                            .doOnNext { _ -> data()?.getListener()?.showHideProgressBar(false) }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // The card is removed only when the server answers true.
                                if (it) {
                                    (getPageVM() as RequestCenterVM?)?.removeItem(itemVM)
                                }
                            }, {
                        data()?.getListener()?.showErrorMessage(
                                socialFeature.mapError(it)
                        )
                    })
            )
        }
    }

    /**
     * The rank is zero-based and logged as one-based: position 0 becomes "Request1", and an index
     * of -1 for an item not in visibleItems becomes "Request0".
     */
    fun trackRequestAction(channelUrl: String, otherUserId: String, selectedValue: String, rank: Int) {
        BackgroundExecutor.execute {
            logMessageRequestAction(socialFeature, data()?.getName() ?: "", selectedValue, "Request${rank + 1}", isChannelLoaded, channelUrl)
        }
    }

    /**
     * Logged with no other-user id and with the fixed rejectedBy value "RequestRejectionFlow".
     */
    fun trackRequestRejection(channelUrl: String, selectedValue: String) {
        compositeDisposable.add(
                BackgroundExecutor.execute {
                    logChatAction(socialFeature, actionTaken = selectedValue, source = data()?.getName()
                            ?: "", otherUserId = null, wURL = channelUrl, rejectedBy = "RequestRejectionFlow")
                }
        )
    }

    /** The bar's name for [setData]. */
    fun bind(data: RequestCenterData) = setData(data)

    /** Loads the requests anew: the shown cards are dropped, then the count and the channels load again. */
    fun refresh() {
        // With chat disabled the cards are still cleared, but loadChannels reloads nothing.
        getPageVM()?.visibleItems?.clear()
        loadChannels()
    }

    /** The user confirmed the reject that [onRequestRejectClicked] asked the view about. */
    fun accept(itemVM: RequestCenterItemVM) = rejectRequest(itemVM)

    /** The user backed out of a reject: tracked as the rejection's answer, nothing is sent. */
    fun cancelRequest(channelUrl: String, selectedValue: String) = trackRequestRejection(channelUrl, selectedValue)

    /** Whether chats stand under the requests (the carousel sits above the chat list). */
    fun setChatListFilled(chatListFilled: Boolean) {
        getPageVM()?.chatListFilled?.set(chatListFilled)
    }

    /**
     * Written only from the channel stream's doOnNext and doOnError.
     */
    fun setChannelLoaded(status: Boolean) {
        this.isChannelLoaded = status
    }


}
