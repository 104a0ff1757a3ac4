/*
 * Inflates the chat list fragment layout, binds it to a ChatListVM fed by a PublishSubject of
 * channel data, and checks which of the shimmer, error layout, list and create button show. The
 * view model moves from loading to error to a filled list. Handler callbacks that matter append
 * short strings to events, so the last assertion checks both which callbacks fired and their
 * order. Channels are dynamic proxies that answer only a URL and an unread count.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBinderMapperImpl
import com.app.dream11.chat.ContextResourceProvider
import com.app.dream11.chat.chatlist.ChatListItemVM
import com.app.dream11.chat.chatlist.ChatListVM
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.model.ErrorMessage
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11Pro.R
import common.FlowOperationListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatListFragmentBindingTest {

  /**
   * Ordered log of handler calls; only retry, empty-state, refresh and FAB callbacks write to it,
   * and every other override does nothing.
   */
  private val events = mutableListOf<String>()

  private val handler = object : ChatListVM.ChatListHandler {
    override fun onRetryClicked() { events += "retry" }
    override fun progressBarVisibility(show: Boolean) = Unit
    override fun showErrorMessage(error: ErrorMessage) = Unit
    override fun showHideEmptyState(isEmpty: Boolean) { events += "empty=$isEmpty" }
    override fun onCreateGroupRequested() = Unit
    override fun onStartDMRequested() = Unit
    override fun onGroupItemClicked(item: ChatListItemVM) = Unit
    override fun listScrollToTop() = Unit
    override fun onPageSelected(position: Int) = Unit
    override fun showWarningMessage(message: String) = Unit
    override fun onPullToRefresh() { events += "refresh" }
    override fun showSuggestedPeople(isVisible: Boolean) = Unit
    override fun showFABOptionPopup() { events += "fab" }
  }

  /**
   * Banner listener handed to the view model; its result stream is Observable.empty(), so nothing
   * is ever emitted back.
   */
  private val bannerListener = object : FlowOperationListener {
    override fun performFlowOperation(flowState: FlowState) = Unit
    override fun performFlowOperationForResult(flowState: FlowState): Observable<FlowStateResult> = Observable.empty()
  }

  /**
   * JDK dynamic proxy: getChannelUrl returns the given URL, getUnreadMessageCount returns 0, and
   * every other method returns null. A call to any other method with a primitive return type would
   * therefore throw on unboxing.
   */
  private fun channel(url: String): IChatChannel =
    Proxy.newProxyInstance(IChatChannel::class.java.classLoader, arrayOf(IChatChannel::class.java)) { _, method, _ ->
      when (method.name) {
        "getChannelUrl" -> url
        "getUnreadMessageCount" -> 0
        else -> null
      }
    } as IChatChannel

  @Test
  fun shimmerWhileLoadingThenTheErrorStateWithRetryThenTheListWithItsCreateButtonOnceAChatArrives() {
    val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
    val root = LayoutInflater.from(context).inflate(R.layout.fragment_chat_list, null) as ViewGroup
    // The shimmer has no binding field, so it is reached as the root's fourth child; reordering
    // the layout's top-level children breaks this lookup.
    val shimmer = root.getChildAt(3)
    val binding = ChatListFragmentBinding(null, root)
    val channels = PublishSubject.create<ChannelData>()
    // The channel source lambda returns the subject itself, so each later onNext reaches the view
    // model directly.
    val vm = ChatListVM(handler, ContextResourceProvider(context), null, { channels }, false, false, bannerListener, 0L, false)

    binding.setViewModel(vm)
    // Bindings apply lazily; each executePendingBindings pushes the current field values onto the
    // views before the assertions read them.
    binding.executePendingBindings()
    assertEquals(View.VISIBLE, shimmer.visibility)
    assertEquals(View.GONE, binding.errorLayout.root.visibility)
    assertEquals(View.GONE, binding.createGroupFab.visibility)

    vm.isLoading.set(false)
    vm.hasError.set(true)
    binding.executePendingBindings()
    assertEquals(View.GONE, shimmer.visibility)
    assertEquals(View.VISIBLE, binding.errorLayout.root.visibility)
    assertEquals(View.GONE, binding.recyclerView.visibility)
    // This click is the source of the first "retry" entry in the log.
    binding.errorLayout.retryButton.performClick()

    // Two channels are inserted, then one is removed. That leaves one list item, and the final log
    // expects two empty=false reports after these emissions.
    channels.onNext(ChannelData(listOf(channel("a"), channel("b")), ChannelEvent.INSERT))
    channels.onNext(ChannelData(listOf(channel("b")), ChannelEvent.REMOVE))
    binding.executePendingBindings()
    assertEquals(1, vm.chatListLiveVM.chatList.size)
    assertEquals(View.GONE, binding.errorLayout.root.visibility)
    assertEquals(View.VISIBLE, binding.recyclerView.visibility)
    assertEquals(View.VISIBLE, binding.createGroupFab.visibility)
    binding.createGroupFab.performClick()
    // The order is the retry click, the two empty-state reports, then the FAB click; the absence
    // of "refresh" shows pull-to-refresh never ran.
    assertEquals(listOf("retry", "empty=false", "empty=false", "fab"), events)
  }
}
