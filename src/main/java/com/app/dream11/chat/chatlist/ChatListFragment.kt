/*
 * Shows the chat list in one RecyclerView whose MergeAdapter stacks a pending-request carousel, a
 * promotion banner and the chat items, and inserts or removes empty-state and suggested-people
 * sections on request. The presenter is built lazily, observes this fragment's lifecycle, and
 * holds a realtime subscription from postPresenterStart until onDestroyView. The first non-null
 * page VM builds the adapters. Numeric PageEvent codes then drive scrolling, section visibility,
 * pushes to React routes and a bottom-sheet menu. Scroll position saved in onStop is restored in
 * onStart, and every view-tied field is cleared in onDestroyView.
 */
package com.app.dream11.chat.chatlist

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.dream11.chat.ChatNotificationHelper
import com.app.dream11.chat.viewmodels.ChatEmptyStateVM
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.social.ui.PopupMenuBottomSheet
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.PromiseImpl
import common.ChatListBinding
import common.ChatListItemAdapter
import common.ChatListPresenterFactory
import common.FlowOperationListener
import io.reactivex.Observable as FlowResultAction
import common.ItemAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import common.MenuPresenter
import common.MergeAdapter
import common.PageEvent
import common.ReactEvent
import common.ReactEventBus
import common.ReactMapConverter
import java.util.Locale

class ChatListFragment : BaseFragmentMVP<ChatListVM>() {

  override fun getFragmentLayout() = 2131558590

  /**
   * Lazy because myPromotionViewListener is declared further down; an eager initializer here would
   * run first and hand the factory a null listener, while the first access comes after all
   * initializers have run.
   */
  private val chatListPresenter by lazy {
    ChatListPresenterFactory.get().create(myPromotionViewListener)
  }

  override fun getPresenter() = chatListPresenter

  private var viewBinding: ChatListBinding? = null
  private var mainAdapter: MergeAdapter? = null
  private var layoutManager: LinearLayoutManager? = null
  private var suggestedPeopleAdapter: ItemAdapter<ChatListSuggestedPeopleVM>? = null

  private var emptyStateAdapter: ItemAdapter<ChatEmptyStateVM>? = null
  override fun postViewCreated(isRecreated: Boolean, bundle: Bundle?) {
    setTitle(getString(2131886352))
    // Removed again in onDestroyView, so each view lifetime registers the presenter once.
    lifecycle.addObserver(chatListPresenter)
  }

  override fun postPresenterStart() {
    super.postPresenterStart()
    chatListPresenter.subscribeForRealtimeUpdates()
  }

  /**
   * Returns false for every group, so no chat notification is shown while this list is hosting.
   */
  override fun shouldShowChatNotification(groupId: String): Boolean {
    return false
  }

  fun onNewGroupInviteFlowState(state: FlowState?) {
    chatListPresenter.onNewGroupInviteFlowState(state)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The empty-state view is only stopped when that section is currently in the merged list.
    mainAdapter?.let { adapter ->
      if (emptyStateAdapter != null && adapter.contains(emptyStateAdapter)) {
        if (emptyStateView != null && emptyStateView is Dream11PagerAnimationView) {
          (emptyStateView as Dream11PagerAnimationView).stop()
        }
      }
    }
    chatListPresenter.unsubscribeForRealtimeUpdates()
    lifecycle.removeObserver(chatListPresenter)
    // A later view starts with a recycler that has no adapter, so onPageVMUpdate rebuilds all of
    // these.
    mainAdapter = null
    layoutManager = null
    popupMenuBottomSheet = null
    suggestedPeopleAdapter = null
    emptyStateAdapter = null
    emptyStateView = null;
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(2131623944, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    // The info item shows only when the presenter reports DMs enabled; the ?. skips menus that
    // lack the item.
    menu.findItem(com.app.dream11Pro.R.id.info)?.isVisible = chatListPresenter.isDMEnabled()
    super.onPrepareOptionsMenu(menu)
  }

  override fun onStart() {
    super.onStart()
    // Uses the flag saved in onStop: if the first row was visible when the screen stopped, the
    // list returns to row 0.
    if (isScrolledTopTop) {
      scrollToTop()
    }
    // Resumes the presenter's animation flag only while the empty state is shown, matching the
    // pause in onStop.
    if (emptyStateAdapter != null && mainAdapter != null && mainAdapter!!.contains(
            emptyStateAdapter
        )
    ) {
      chatListPresenter.setAnimationActive(true)
    }

    // On a chat-window deep link, tells the React side about the back press; when the promise
    // resolves, the chat list is refreshed, and no reject callback is given.
    if (flowState.getExtra("isFromChatWindowDeeplink") == true
    ) {
      ReactEventBus.send(
          ReactEvent("CHAT_WINDOW_BACK_PRESS"),
          PromiseImpl(
              { chatListPresenter.refreshChatlist() },
              null
          )
      )
    }
  }

  fun disconnectSenbird() {
    chatListPresenter.onScreenStopped()
  }

  fun refreshPage() {
    chatListPresenter.onScreenStarted()
  }

  override fun onResume() {
    super.onResume()
    // Clears chat notifications on every resume, since the user is now looking at the list.
    ChatNotificationHelper.clearNotifications(baseActivity)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The cast gives null for any other binding type, and every later viewBinding?. call then does
    // nothing.
    viewBinding = rootBinding as? ChatListBinding
    setHasOptionsMenu(true)
  }

  override fun onStop() {
    super.onStop()
    if (emptyStateAdapter != null && mainAdapter != null && mainAdapter!!.contains(
            emptyStateAdapter
        )
    ) {
      chatListPresenter.setAnimationActive(false)
    }
    isScrolledTopTop = isScrolledTop()
  }

  private var isScrolledTopTop = false

  private fun isScrolledTop(): Boolean {
    // Also false while layoutManager is null, because null never equals 0.
    return layoutManager?.findFirstVisibleItemPosition() == 0
  }

  private fun scrollToTop() {
    try {
      viewBinding?.recyclerView?.scrollToPosition(0)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onPause() {
    // Halts any fling before the pause so the list does not keep moving in the background.
    stopScroll()
    super.onPause()
  }

  private fun stopScroll() {
    viewBinding?.recyclerView?.stopScroll()
  }

  override fun onPageVMUpdate(vm: ChatListVM?) {
    // The VM is bound even when null; the adapter setup below needs a non-null VM.
    rootBinding.setVariable(5, vm)
    if (vm != null) {
      // Adapters are built once per view; later VM updates find the adapter set and only rebind
      // the root binding.
      if (viewBinding?.recyclerView?.adapter == null) {
        layoutManager = LinearLayoutManager(baseActivity)
        viewBinding?.recyclerView?.layoutManager = layoutManager
        // With no item animator, inserting or removing whole sections happens without change
        // animations.
        viewBinding?.recyclerView?.itemAnimator = null
        val groupChatItemAdapter = ChatListItemAdapter()
        groupChatItemAdapter.setChatList(vm.chatListLiveVM.chatList)
        groupChatItemAdapter.setItemBinding(vm.itemBinding)
        // These two adapters are only created here; page events 2 and 7 later add them to the
        // merge adapter or remove them.
        emptyStateAdapter = ItemAdapter(
            2131558462, vm.emptyStateVM
        )
        suggestedPeopleAdapter = ItemAdapter(
            2131558464, vm.suggestedPeopleVM
        )
        // Initial section order is carousel (0), banner (1), chat items (2); the empty state is
        // later inserted at index 2, ahead of the chat items.
        mainAdapter = MergeAdapter()
        mainAdapter?.add(
            ItemAdapter(
                2131558491, vm.pendingRequestCarousalVM
            )
        )
        mainAdapter?.add(
            ItemAdapter(2131558461, vm.promotionBannerVM)
        )
        mainAdapter?.add(groupChatItemAdapter)
        mainAdapter?.let {
          viewBinding?.recyclerView?.setPaginatedAdapter(it, vm.paginationVM)
          viewBinding?.recyclerView?.setPaginationThreshold(paginationThreshold)
        }
      }
    }
  }

  private val paginationThreshold: Int = 2

  /**
   * FlowState events go to onFlowStateChange; PageEvent codes not listed below are ignored.
   */
  override fun onDataViewEvent(event: Any?) {
    super.onDataViewEvent(event)
    if (event is FlowState) {
      onFlowStateChange(event)
    } else if (event is PageEvent) {
      // Dispatch on the page event's type code
      when (event.type) {
        1 -> {
          // Snaps back only when close to the top: first visible row 1 scrolls to 0, while row 5
          // is left alone.
          if (isScrolledTop() || layoutManager?.findFirstVisibleItemPosition() == 1) {
            scrollToTop()
          }
        }
        2 -> {
          (event.data as? Boolean)?.let { handleEmptyStateVisibility(it) }
        }
        // Codes 8 and 9 differ only in the route; both convert the flow state's extras into a map
        // for the React screen.
        8 -> {
          (event.data as? FlowState)?.let {
            (activity as? ReactHomeActivity)?.navigate(
                ReactMapConverter.toMap(it.extras),
                ReactRoute.GroupChatWindow.name, FlipNavigate.PUSH
            )
          }
        }

        9 -> {
          (event.data as? FlowState)?.let {
            (activity as? ReactHomeActivity)?.navigate(
                ReactMapConverter.toMap(it.extras),
                ReactRoute.DMChatWindow.name, FlipNavigate.PUSH
            )
          }
        }

        7 -> {
          (event.data as? Boolean)?.let { handleSuggestedPeopleVisibility(it) }
        }

        10 -> {
          (event.data as? Map<String, Any?>)?.let {
            (activity as? ReactHomeActivity)?.navigate(
                it,
                ReactRoute.UserPicker.name, FlipNavigate.PUSH
            )
          }
        }

        6 -> {
          event.data?.let {
            (it as? List<MenuPresenter>)?.let { menuPresenters -> showPopupMenuBottomSheet(menuPresenters) }
          }
        }
        3 -> {
          popupMenuBottomSheet?.dismiss()
        }
      }
    }
  }

  private var emptyStateView: View? = null
  /**
   * Each branch checks membership first, so repeated show or hide events leave the sections
   * unchanged.
   */
  private fun handleEmptyStateVisibility(visibility: Boolean) {
    if (visibility) {
      if (emptyStateAdapter != null && mainAdapter != null && !mainAdapter!!.contains(
              emptyStateAdapter
          )
      ) {

        mainAdapter?.add(emptyStateAdapter, 2)
        // The view holder at position 2 may not be laid out yet, so the view can be null; the
        // start call is then skipped, but the presenter flag is still set.
        emptyStateView =
          viewBinding?.recyclerView?.findViewHolderForAdapterPosition(2)?.itemView
        if (emptyStateView != null && emptyStateView is Dream11PagerAnimationView) {
          (emptyStateView as Dream11PagerAnimationView).start()
        }
        chatListPresenter.setAnimationActive(true)
      }
    } else {
      if (emptyStateAdapter != null && mainAdapter != null && mainAdapter!!.contains(
              emptyStateAdapter
          )
      ) {
        // On hide, the section is removed, the flag is cleared and the view is paused and stopped
        // before the reference is dropped.
        mainAdapter?.remove(emptyStateAdapter)
        chatListPresenter.setAnimationActive(false)
        if (emptyStateView != null && emptyStateView is Dream11PagerAnimationView) {

          (emptyStateView as Dream11PagerAnimationView).pause()
          (emptyStateView as Dream11PagerAnimationView).stop()
        }
        emptyStateView = null;

      }
    }
  }

  private fun handleSuggestedPeopleVisibility(visibility: Boolean) {
    if (visibility) {
      if (suggestedPeopleAdapter != null && mainAdapter != null && !mainAdapter!!.contains(
              suggestedPeopleAdapter
          )
      ) {
        // Added without an index, so suggested people is appended after the chat items.
        mainAdapter?.add(suggestedPeopleAdapter)
      }
    } else {
      if (suggestedPeopleAdapter != null && mainAdapter != null && mainAdapter!!.contains(
              suggestedPeopleAdapter
          )
      ) {
        mainAdapter?.remove(suggestedPeopleAdapter)
      }
    }
  }

  private val myPromotionViewListener: FlowOperationListener = object :
      FlowOperationListener {
    // Opens the flow state's "url" in a web view only when the host is a ReactHomeActivity; with
    // any other host nothing happens.
    override fun performFlowOperation(flowState: FlowState) {
      val safeActivity = baseActivity
      if (safeActivity is ReactHomeActivity) {
        safeActivity.openWebView(
            flowState.getString("url"),
            "WEBVIEW".lowercase(Locale.ROOT)
        )
      }
    }

    override fun performFlowOperationForResult(flowState: FlowState): FlowResultAction<FlowStateResult> {
      // Delegates to the base activity and returns its observable result.
      return baseActivity.performFlowOperationForResult(flowState)
    }
  }

  private var popupMenuBottomSheet: PopupMenuBottomSheet<MenuPresenter>? = null
  private fun showPopupMenuBottomSheet(presenters: List<MenuPresenter>) {
    // Each call creates a new sheet and replaces the stored one; event 3 and onDestroy dismiss the
    // latest.
    popupMenuBottomSheet = PopupMenuBottomSheet()
    popupMenuBottomSheet?.setStyle(DialogFragment.STYLE_NORMAL, 2131951920)
    popupMenuBottomSheet?.setItems(
        presenters,
        ItemBinding.of<MenuPresenter> { itemBinding, _, _ ->
          itemBinding.set(49, 2131558488)
        })
    popupMenuBottomSheet?.show(
        baseActivity.supportFragmentManager,
        "group_list_fab_action_dialog"
    )
  }

  override fun onDestroy() {
    popupMenuBottomSheet?.let {
      if (it.isAdded) {
        // Dismisses only a sheet that is still added, and allows state loss so that dismissing
        // after state is saved does not throw.
        it.dismissAllowingStateLoss()
      }
    }
    super.onDestroy()
  }

}
