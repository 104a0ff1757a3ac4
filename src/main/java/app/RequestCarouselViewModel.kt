/*
 * Holds a full list of request items plus a visible subset of at most five for a carousel. Derived
 * text, badge and visibility fields are Rx maps of countState. countState is set from outside,
 * except that removeItem decrements it. emptyFlag tracks whether the list is empty and joins the
 * count in combinedFlag.
 */
package app

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.BaseObservable
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.ui.databinding.RxObservableField
import io.reactivex.Observable
import me.tatarka.bindingcollectionadapter2.ItemBinding
import o.Padding

class RequestCarouselViewModel(
  mHandler: ActionHandler,
  resourceProvider: ResourceProvider
) : BaseObservable() {

  val handler: ActionHandler = mHandler
  val resourceProvider: ResourceProvider = resourceProvider

  val countState = RxObservableField(0)
  private val items = ArrayList<RequestCenterItemVM>()
  val visibleItems = ObservableArrayList<RequestCenterItemVM>()
  private val maxVisibleItems = 5

  /**
   * A count of zero or less gives an empty string; otherwise the formatted count fills a
   * plural-aware string.
   */
  val countDescription = RxObservableField(countState.asObservable()
    .map { count ->
      if (count > 0) {
        val formattedCount = CountFormatter.formatCount(count)
        resourceProvider.getQuantityString(2131755016, count, formattedCount)
      } else {
        ""
      }
    })

  /**
   * Counts above 99 switch to one fixed string, e.g. 100 gives that string and 42 gives "42".
   */
  val badgeDescription = RxObservableField(countState.asObservable()
    .map { if (it > 99) resourceProvider.getString(2131887801) else it.toString() })


  val countLabel = RxObservableField(countState.asObservable()
    .map { count ->
      if (count > 0) {
        val formattedCount = CountFormatter.formatCount(count)
        resourceProvider.getString(2131887573, formattedCount)
      } else {
        ""
      }
    })

  val hasBadge = RxObservableField(countState.asObservable()
    .map { it > 0 })

  val emptyState = ObservableField<Boolean>(false)
  private val emptyFlag = RxObservableField(true)

  /**
   * combineLatest emits only after both sources have a value; the result is true only when there
   * are requests and the list is non-empty.
   */
  val combinedFlag = RxObservableField(
    Observable.combineLatest(countState.asObservable(), emptyFlag.asObservable()) { requests, isListEmpty ->
      requests > 0 && !isListEmpty
    })

  private val marginValue = resourceProvider.getDimension(2131165403).toFloat()

  // Start margin for the first item, end margin for the last one
  val marginProvider: (Int, Int) -> Padding = { index, itemCount ->
    when {
      // Index 0 is checked first, so a lone item (itemCount 1) gets only the start margin.
      index == 0 -> Padding(marginValue.toInt(), 0, 0, 0)
      itemCount == (index + 1) -> Padding(0, 0, marginValue.toInt(), 0)
      else -> Padding(0, 0, 0, 0)
    }
  }

  var itemBinding: ItemBinding<RequestCenterItemVM> =
    ItemBinding.of<RequestCenterItemVM> { itemBinding, _, _ -> itemBinding.set(41, 2131558492) }
    private set

  /**
   * With maxVisibleItems at 5, a count of 6 shows "more" and a count of 5 does not.
   */
  val moreVisible = RxObservableField(countState.asObservable().map { r -> r > maxVisibleItems })

  interface ActionHandler {
    fun onAction()
  }

  /**
   * Copies the list and exposes its first five entries, e.g. 8 items make visibleItems hold
   * indexes 0 to 4; countState is left unchanged.
   */
  fun setItems(list: ArrayList<RequestCenterItemVM>) {
    items.clear()
    visibleItems.clear()
    items.addAll(list)
    if (items.size > maxVisibleItems) {
      visibleItems.addAll(items.subList(0, maxVisibleItems))
    } else {
      visibleItems.addAll(items)
    }
    emptyFlag.set(items.isEmpty())
  }

  fun removeItem(itemVM: RequestCenterItemVM) {
    items.remove(itemVM)
    val wasVisible = visibleItems.remove(itemVM)
    // If countState is null, the count falls back to the size after removal minus one; otherwise 7
    // becomes 6.
    countState.set((countState.get() ?: items.size) - 1)
    // Refill the visible list from the remaining items
    if (wasVisible && items.size >= maxVisibleItems) {
      // After the removal, index maxVisibleItems - 1 holds the first item past the previous
      // window, e.g. of 8 items, the old sixth moves into view.
      visibleItems.add(items.get(maxVisibleItems - 1))
    }
    // Updating this flag re-evaluates combinedFlag.
    emptyFlag.set(items.isEmpty())
  }

  val showAll = ObservableBoolean(false)

  /** Whether chats stand under the carousel (the chat list's). */
  val chatListFilled = ObservableBoolean(false)
}
