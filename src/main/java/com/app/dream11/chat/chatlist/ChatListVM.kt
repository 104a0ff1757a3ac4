/*
 * Backs the chat list screen's data binding by turning the live list's size, loading and error
 * flags into a choice between the loading, error, empty or filled list. ChatListLiveVM reports
 * each list change through onListUpdate. That method stores the count, passes it to the
 * pending-request carousel and suggested-people child VMs, and then tells the handler what to
 * show. Clicks, pager selection, retries, refreshes and child callbacks are all relayed to the
 * optional ChatListHandler, and they are dropped when it is null.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.chat.viewmodels.ChatEmptyStateVM
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.ui.databinding.RxObservableField
import common.FlowOperationListener as BannerListener
import me.tatarka.bindingcollectionadapter2.ItemBinding
import com.app.dream11.model.ErrorMessage as Message
import o.PagerAnimation.PagerListener
import o.PendingRequestCallback
import o.RecommendedProfileCallback
import app.ResourceProvider
import io.reactivex.Observable as ValueStream

class ChatListVM(
  val handler: ChatListHandler?,
  val resourceProvider: ResourceProvider,
  val paginationListener: PaginationRecyclerView.PaginationListener?,
  val channelEventObservable: () -> ValueStream<ChannelData>,
  val shouldShowH2HBand: Boolean,
  val shouldShowBanners: Boolean,
  val listener: BannerListener,
  val scrollDuration: Long = 0L,
  val shouldShowGLBand: Boolean
) : BaseObservable() {

  val chatListSize = RxObservableField(0)
  /**
   * Suggested people are shown when the list has at most this many items: with 5 items they are
   * shown, with 6 they are hidden.
   */
  val suggestPeopleVisibilityThreshold = 5

  /**
   * Only the isErrorStateToBeShown combiner writes this, so it holds the empty-state decision from
   * the last size, loading and error values that combiner processed.
   */
  var isEmptyStateToBeShown = false

  /**
   * Lets the live list VM call back into this class. Item clicks and scroll-to-top go to the
   * handler, while count changes go through onListUpdate.
   */
  private val chatListListHandler = object : ChatListLiveVM.ChatListLiveHandler {

    override fun onItemClicked(item: ChatListItemVM) {
      handler?.onGroupItemClicked(item)
    }

    override fun onListUpdate(count: Int) {
      this@ChatListVM.onListUpdate(count)
    }

    override fun listScrollToTop() {
      handler?.listScrollToTop()
    }
  }

  val chatListLiveVM = ChatListLiveVM(channelEventObservable, resourceProvider, shouldShowH2HBand, shouldShowGLBand, chatListListHandler)

  private val pagerAnimationHandler = object : PagerListener {
    override fun onPageSelected(position: Int) {
      handler?.onPageSelected(position)
    }
  }

  private val emptyStateHandler = object : ChatEmptyStateVM.IChatEmptyStateHandler {
    override fun onCreateGroupClicked() {
      handler?.onCreateGroupRequested()
    }

    override fun onStartDMClicked() {
      handler?.onStartDMRequested()
    }
  }

  // Binding variable id and the adapter_chat_list_item layout
  var itemBinding: ItemBinding<ChatListItemVM> = ItemBinding.of<ChatListItemVM>(41, 2131558463)
  val hasError = RxObservableField(false)
  val isLoading = RxObservableField(true)

  val isPaginationEnabled = ObservableBoolean(false)
  /**
   * True only while nothing is listed and a load is running, for example size 0 with loading true.
   * Once any item exists it is false, even if loading continues.
   */
  val isLoadingStateToBeShown: RxObservableField<Boolean> = RxObservableField(
      ValueStream.combineLatest(
          chatListSize.asObservable(),
          isLoading.asObservable()
      ) { listSize, loading -> listSize == 0 && loading }
  )

  /**
   * Splits the case of size 0 and not loading by the error flag. With error true it shows the
   * error state. With error false it marks the empty state instead and returns false.
   */
  val isErrorStateToBeShown: RxObservableField<Boolean> = RxObservableField(
      ValueStream.combineLatest(
          chatListSize.asObservable(),
          isLoading.asObservable(),
          hasError.asObservable()
      ) { listSize, loading, error ->
        // Also records whether the empty state applies
        isEmptyStateToBeShown = listSize == 0 && !loading && !error
        listSize == 0 && !loading && error
      }
  )

  /**
   * The add-group button appears only when the list has at least one item.
   */
  val isAddGroupButtonToBeShown = RxObservableField(chatListSize.asObservable().map { it > 0 })

  val emptyStateVM = ChatEmptyStateVM(emptyStateHandler, pagerAnimationHandler)

  val showSwipeToRefresh = ObservableBoolean(false)
  val pullToRefresh: () -> Unit = {
    handler?.onPullToRefresh()
  }

  /**
   * The empty flag passed to the handler comes from the combiner that takes chatListSize as input,
   * which is why the size is stored first.
   */
  fun onListUpdate(count: Int) {
    chatListSize.set(count)
    pendingRequestCarousalVM.chatListFilled.set(count > 0)
    handler?.showHideEmptyState(isEmptyStateToBeShown)
    suggestedPeopleVM.chatListSize.set(count)
    handler?.showSuggestedPeople(count <= suggestPeopleVisibilityThreshold)
  }

  var paginationVM = PaginationVM()

  /**
   * The empty-state pager animation is toggled only while the empty state applies; otherwise the
   * call does nothing.
   */
  fun setAnimationActive(active: Boolean) {
    if (isEmptyStateToBeShown) {
      emptyStateVM.pagerAnimationVM.isAnimationActive.set(active)
    }
  }

  fun onRetryClick() {
    handler?.onRetryClicked()
  }

  val pendingRequestCallback = object : PendingRequestCallback {
    override fun showHideProgressBar(show: Boolean) {
      handler?.progressBarVisibility(show)
    }

    override fun showErrorMessage(message: Message) {
      handler?.showErrorMessage(message)
    }
  }
  val pendingRequestCarousalVM = PendingRequestCarousalVM(pendingRequestCallback)

  val promotionBannerVM = ChatListBannerVM(shouldShowBanners, listener, scrollDuration)

  /**
   * Success and error results are ignored; only warnings reach the handler.
   */
  val recommendedProfileCallback = object : RecommendedProfileCallback {
    override fun onSuccess(message: String) = Unit

    override fun onError(error: Message) = Unit

    override fun showWarningMessage(message: String) {
      handler?.showWarningMessage(message)
    }

  }

  val suggestedPeopleVM = ChatListSuggestedPeopleVM(recommendedProfileCallback)

  val chatListFABClicked: () -> Unit = {
    handler?.showFABOptionPopup()
  }

  /**
   * Every call to these methods goes through a nullable reference, so none of them run when
   * handler is null.
   */
  interface ChatListHandler {

    fun onRetryClicked()

    fun progressBarVisibility(show: Boolean)

    fun showErrorMessage(error: Message)

    fun showHideEmptyState(isEmpty: Boolean)

    fun onCreateGroupRequested()

    fun onStartDMRequested()

    fun onGroupItemClicked(item: ChatListItemVM)

    fun listScrollToTop()

    fun onPageSelected(position: Int)

    fun showWarningMessage(message: String)

    fun onPullToRefresh()

    fun showSuggestedPeople(isVisible: Boolean)

    fun showFABOptionPopup()
  }
}
