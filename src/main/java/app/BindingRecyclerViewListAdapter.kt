/*
 * Keeps one sub-adapter per list element, built by the callback, inside a composite adapter, and
 * keeps those sub-adapters in step when the list is an ObservableList. setItems swaps lists, moves
 * the change callback from the old list to the new one and rebuilds the sub-adapters. After that,
 * the inner callback applies each insert, remove, move or change at matching positions. A separate
 * composite holds extra adapters from addBaseAdapter and is added or removed as one unit by
 * setAttached, which the callbacks call with true when the list is empty.
 */
package app

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

import com.garmeza.androidhelpers.adapters.BaseAdapter
import com.garmeza.androidhelpers.adapters.MultiListAdapter as CompositeAdapter

import java.lang.ref.WeakReference

/**
 * A [CompositeAdapter] that holds one sub-adapter per list item, created through [BindingAdapterCallback].
 */
class BindingRecyclerViewListAdapter<T>(
  private val adapterProvider: BindingAdapterCallback<T>
) : CompositeAdapter() {

  private var recyclerView: RecyclerView? = null
  private var items: List<T>? = null

  /**
   * The callback holds this adapter only through a WeakReference, so being registered on a
   * longer-lived list does not keep the adapter alive.
   */
  private val listCallback = WeakListChangedCallback<T>(this, adapterProvider)
  private val placeholderAdapter = CompositeAdapter()


  /**
   * Sets the items.
   *
   * @param items The items that should be converted into adapters for this list.
   */
  fun setItems(items: List<T>?) {

    // This is an identity check, so passing the same instance again skips re-registration and
    // rebuild, while an equal but distinct list still rebuilds.
    if (this.items === items) {
      return
    }

    (this.items as? ObservableList<T>)?.removeOnListChangedCallback(listCallback)
    this.items = items

    // updateAll runs before the per-item adapters are added, and onChanged below uses the same
    // order.
    updateAll()

    (this.items as? ObservableList<T>)?.addOnListChangedCallback(listCallback)

    // A null list adds nothing; sub-adapter positions follow list indices, which the callback's
    // position-based edits rely on.
    this.items?.forEach {
      val adapter = adapterProvider.getAdapter(it)
      addAdapter(adapter)
    }

  }

  /**
   * Adapters added here appear only after setAttached(true) has added the placeholder composite.
   */
  fun addBaseAdapter(baseAdapter: BaseAdapter) {
    placeholderAdapter.addAdapter(baseAdapter)
  }


  private fun addAllAdapters() {
    addAdapter(placeholderAdapter as BaseAdapter)
  }

  // Adds or removes the extra adapter, e.g. depending on whether the list is empty
  fun setAttached(isVisible: Boolean) {
    if (isVisible) {
      addAllAdapters()
    } else {
      removeAllAdapters()
    }
  }

  private fun removeAllAdapters() {
    removeAdapter(placeholderAdapter as BaseAdapter)
  }


  /**
   * The recyclerView field doubles as an attached flag, so the callback is registered only on the
   * change from unattached to attached.
   */
  override fun onAttachedToRecyclerView(masterRecyclerView: RecyclerView) {
    if (recyclerView == null) {
      (items as? ObservableList<T>)?.addOnListChangedCallback(listCallback)
    }
    recyclerView = masterRecyclerView
  }

  override fun onDetachedFromRecyclerView(masterRecyclerView: RecyclerView) {
    if (recyclerView != null) {
      (items as? ObservableList<T>)?.removeOnListChangedCallback(listCallback)
    }
    recyclerView = null
  }

  /**
   * Forwards list change notifications to the adapter.
   */
  private class WeakListChangedCallback<T>(
    adapter: BindingRecyclerViewListAdapter<T>,
    private val adapterProvider: BindingAdapterCallback<T>
  ) : ObservableList.OnListChangedCallback<ObservableList<T>>() {

    private var owner = WeakReference(adapter)

    override fun onChanged(sender: ObservableList<T>?) {
      // Once the outer adapter has been collected, every notification returns here without doing
      // anything.
      val subscriptionSheetAdapter = owner.get() ?: return
      ListChangeHook.onListChange()
      subscriptionSheetAdapter.updateAll()
      sender?.forEach {
        val adapter = adapterProvider.getAdapter(it)
        subscriptionSheetAdapter.addAdapter(adapter)
      }
      // A null sender counts as empty, so the placeholder is added.
      subscriptionSheetAdapter.setAttached(sender?.isEmpty() ?: true)
    }

    override fun onItemRangeRemoved(
      sender: ObservableList<T>?,
      positionStart: Int,
      itemCount: Int
    ) {
      val subscriptionSheetAdapter = owner.get() ?: return
      ListChangeHook.onListChange()
      for (i in 0 until itemCount) {
        // Each removal shifts later sub-adapters down, so removing at positionStart itemCount
        // times clears the whole range, e.g. start 2 and count 3 removes the original positions 2,
        // 3 and 4.
        subscriptionSheetAdapter.removeAt(positionStart)
      }
      subscriptionSheetAdapter.notifyItemRangeChanged(
        positionStart,
        subscriptionSheetAdapter.getCount()
      )
      subscriptionSheetAdapter.setAttached(sender?.isEmpty() ?: true)
    }

    override fun onItemRangeMoved(
      sender: ObservableList<T>?,
      fromPosition: Int,
      toPosition: Int,
      itemCount: Int
    ) {
      val subscriptionSheetAdapter = owner.get() ?: return
      ListChangeHook.onListChange()
      if (sender != null) {
        var target = toPosition
        for (i in fromPosition until fromPosition + itemCount) {
          // The next moved adapter always sits at fromPosition after the previous removal, e.g.
          // from 1 to 4 with count 2 inserts the original 1 at 4, then the original 2 at 5.
          val adapter = subscriptionSheetAdapter.getSubAdapterAndDecodedPosition(fromPosition).adapter
          subscriptionSheetAdapter.removeAt(fromPosition)
          subscriptionSheetAdapter.insertAdapter(adapter, target)
          target++
        }
        subscriptionSheetAdapter.setAttached(sender.isEmpty())
      }
    }

    override fun onItemRangeInserted(
      source: ObservableList<T>?,
      index: Int,
      size: Int
    ) {
      ListChangeHook.onListChange()
      val subscriptionSheetAdapter = owner.get() ?: return
      if (source != null) {
        for (i in index until index + size) {
          // Inserts happen in ascending order, e.g. index 3 and size 2 inserts the new adapters at
          // 3 and then at 4.
          val adapter = adapterProvider.getAdapter(source[i])
          subscriptionSheetAdapter.insertAdapter(adapter, i)
        }
        subscriptionSheetAdapter.setAttached(source.isEmpty())
      }
    }

    override fun onItemRangeChanged(
      source: ObservableList<T>?,
      index: Int,
      size: Int
    ) {
      ListChangeHook.onListChange()
      val subscriptionSheetAdapter = owner.get() ?: return
      if (source != null) {
        for (i in index until index + size) {
          val adapter = adapterProvider.getAdapter(source[i])
          // A changed element gets a freshly built adapter that replaces the old one at the same
          // index.
          subscriptionSheetAdapter.removeAt(i)
          subscriptionSheetAdapter.insertAdapter(adapter, i)
        }
        subscriptionSheetAdapter.setAttached(source.isEmpty())
      }
    }
  }
}
