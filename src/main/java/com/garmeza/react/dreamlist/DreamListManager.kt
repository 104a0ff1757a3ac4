/*
 * Exposes a vertical RecyclerView to React Native as a native view, with list rows filled by
 * DreamListAdapter. Props from JS are stored in fields, and onAfterUpdateTransaction then hands
 * the data to the adapter and picks how much of the list to rebind. React children reach addView,
 * which routes them to the adapter as header, footer, alternate header or pooled cells, and
 * attaches the adapter once the pool count matches poolSize. A scroll listener reports the visible
 * range, reaching the end and scroll-state changes to JS as bubbling events. Each
 * createViewInstance replaces adapter, recyclerList and rctContext, so these fields describe the
 * most recently created list.
 */
package com.garmeza.react.dreamlist

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.view.ReactViewGroup
import kotlin.math.max
import o.DreamListAdapter

internal class DreamListManager(val context: ReactApplicationContext) :
  ViewGroupManager<RecyclerView>() {

  /**
   * Always true, so the linear layout setup and the scroll listener's work always run.
   */
  private val isLinearLayoutManager: Boolean = true

  // region props and injected props
  private var notifyDataChangedIndices: ReadableArray? = null
  private var hasHeader = false
  private var data: ReadableArray? = null
  private var poolSize: Int = 0
  private var poolSizeFactor: Double = 3.5
  /**
   * Row height in dp as sent from JS; addView converts it to pixels for each cell.
   */
  private var height = 0.0f
  private var uiManager: UIManagerModule? = null
  private var adapter: DreamListAdapter? = null
  private var recyclerList: RecyclerView? = null
  private var rctContext: ThemedReactContext? = null

  private var visibility: String? = null
  /**
   * Starts at -1 so the first range computed by viewabilityConfig counts as a change and is
   * reported.
   */
  private var firstVisibleIndex = -1
  private var lastVisibleIndex = -1
  private var nativeModulesThread: MessageQueueThreadImpl? = null

  override fun getName(): String {
    return REACT_CLASS
  }

  override fun createViewInstance(reactContext: ThemedReactContext): RecyclerView {
    rctContext = reactContext
    adapter = reactContext.let { DreamListAdapter() }
    uiManager = reactContext.getNativeModule(UIManagerModule::class.java)
    recyclerList = reactContext.let { RecyclerView(it) }
    recyclerList!!.id = RECYCLER_VIEW_ID
    if (isLinearLayoutManager) {
      setLinearLayoutManagerForRecyclerView()
    }

    // A zero change duration makes notifyItemChanged rebind in place with no cross-fade.
    recyclerList!!.itemAnimator?.changeDuration = 0L
    recyclerList!!.itemAnimator?.moveDuration = 100L
    // Default view cache of one item; the cacheSize prop replaces it.
    recyclerList!!.setItemViewCacheSize(1)
    recyclerList!!.addOnScrollListener(listScrollListener)
    nativeModulesThread =
      rctContext?.catalystInstance?.reactQueueConfiguration?.nativeModulesQueueThread as MessageQueueThreadImpl
    return recyclerList!!
  }

  private fun setLinearLayoutManagerForRecyclerView() {
    recyclerList?.layoutManager = LinearLayoutManager(rctContext)
    recyclerList?.layoutParams =
      RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    val linearLayoutManager = recyclerList?.layoutManager as LinearLayoutManager
    linearLayoutManager.isItemPrefetchEnabled = true
  }

  @ReactProp(name = "cacheSize")
  fun setCacheSize(view: RecyclerView?, cacheSize: Int) {
    view?.setItemViewCacheSize(cacheSize)
  }

  @ReactProp(name = "itemHeight")
  fun setRowHeight(view: RecyclerView?, height: Float) {
    this.height = height
  }

  @ReactProp(name = "poolSize")
  fun setPoolSize(view: RecyclerView?, poolSize: Int) {
    this.poolSize = poolSize
  }

  @ReactProp(name = "hasHeader")
  fun setHasHeader(view: RecyclerView?, hasHeader: Boolean) {
    this.hasHeader = hasHeader
  }

  @ReactProp(name = "notifyDataChangedIndices")
  fun setNotifyDataChangedIndices(view: RecyclerView?, notifyDataChangedIndices: ReadableArray?) {
    this.notifyDataChangedIndices = notifyDataChangedIndices
  }

  @ReactProp(name = "conditions")
  fun setConditions(view: RecyclerView?, conditions: ReadableArray?) {
    // Unlike data, conditions go to the adapter at once instead of waiting for
    // onAfterUpdateTransaction.
    adapter?.secondaryDataArray = conditions
  }

  @ReactProp(name = "data")
  fun setData(view: RecyclerView?, data: ReadableArray?) {
    this.data = data
  }

  @ReactProp(name = "poolSizeFactor")
  fun setPoolSizeFactor(view: RecyclerView?, poolSizeFactor: Double) {
    this.poolSizeFactor = poolSizeFactor
  }

  @ReactProp(name = "visibility")
  fun setVisibility(view: RecyclerView?, visibility: String?) {
    this.visibility = visibility
  }

  /**
   * Adapter positions equal data indices plus this count, so every translation between them adds
   * or subtracts it.
   */
  private fun headerCount(): Int {
    return if (hasHeader) 1 else 0
  }

  private fun hasFooter(): Boolean {
    return adapter?.hasFooter() == true
  }

  override fun getCommandsMap(): Map<String, Int> {
    return mapOf(
      "onHeaderChange" to ON_HEADER_CHANGE,
    )
  }

  override fun receiveCommand(root: RecyclerView, commandId: Int, args: ReadableArray?) {
    super.receiveCommand(root, commandId, args)
    if (commandId == ON_HEADER_CHANGE) {
      onHeaderChange(
        root,
      )
    }
  }

  /**
   * Swaps what the adapter shows at position 0 and rebinds it; the one-pixel scroll (max(1, 0) is
   * 1) fires onScrolled so visibility is recomputed.
   */
  fun onHeaderChange(view: RecyclerView) {
    if (hasHeader) {
      adapter?.useLeadingView = !adapter?.useLeadingView!!
      adapter?.notifyItemChanged(0)
      view.smoothScrollBy(
        0, max(1, 0),
      )
    }
  }

  /**
   * With a header, React child 0 becomes the header and child 1 the footer, which is detached from
   * the RecyclerView because the adapter now owns it. A DreamListCell is sized and pooled, and any
   * other ReactViewGroup becomes the alternate header.
   */
  override fun addView(parent: RecyclerView, child: View, index: Int) {
    if ((index == 0) && hasHeader && (child is ReactViewGroup)) {
      adapter?.setHeaderView(child)
    } else if ((index == 1) && hasHeader && (child is ReactViewGroup)) {
      adapter?.setFooterView(child)
      parent.removeView(child as ReactViewGroup?)
      parent.removeViewInLayout(child as ReactViewGroup?)
    } else if (child is DreamListCell) {
      // Converts dp to pixels with the screen density; for example 50 dp at density 2.0 gives 100
      // px.
      child.setHeight(
        TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          height,
          parent.resources.displayMetrics,
        ).toInt(),
      )
      adapter?.recycleCell(child)
    } else if (child is ReactViewGroup) {
      adapter?.setAltHeaderView(child)
    }
    adapter?.reactContext = rctContext
    // Both sides are divided by the same factor, so this holds when poolSize equals
    // unusedCellCount(); with poolSize 10, the adapter is attached on the add that brings that
    // count to 10.
    if (poolSize / poolSizeFactor == adapter?.let { it.unusedCellCount() / poolSizeFactor }) {
      parent.adapter = adapter
    }
  }

  /**
   * "partial" counts rows that are partly on screen and "complete" only whole rows; any other
   * value, null included, sends no event. Positions become data indices, so with a header showing
   * at position 0, start is -1.
   */
  private fun viewabilityConfig(view: RecyclerView, llm: LinearLayoutManager) {
    var start = 0
    var end = 0
    when (visibility) {
      "partial" -> {
        start = llm.findFirstVisibleItemPosition() - headerCount()
        end = llm.findLastVisibleItemPosition() - headerCount()
      }

      "complete" -> {
        start = llm.findFirstCompletelyVisibleItemPosition() - headerCount()
        end = llm.findLastCompletelyVisibleItemPosition() - headerCount()
      }

      else -> return
    }
    // Reports only when the range differs from the last one sent, so repeated scroll callbacks
    // over the same rows stay silent.
    if ((firstVisibleIndex != start) || (lastVisibleIndex != end)) {
      // different event
      firstVisibleIndex = start
      lastVisibleIndex = end
      val params = Arguments.createMap()
      params.putInt(START, start)
      params.putInt(END, end)
      params.putString(VISIBILITY, visibility)
      rctContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(
        view.id,
        VISIBILITY_RANGE,
        params,
      )
    }
  }

  private val listScrollListener: RecyclerView.OnScrollListener = object :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      if (isLinearLayoutManager) {
        val llm = recyclerView.layoutManager as LinearLayoutManager
        viewabilityConfig(recyclerView, llm)
        val lastVisibleRow = llm.findLastVisibleItemPosition()
        // Fires on every scroll callback while the last item is shown and no downward scrolling is
        // possible, so JS may receive it more than once.
        if ((lastVisibleRow == llm.itemCount - 1) && !recyclerView.canScrollVertically(1)) { // is at bottom
          rctContext?.getJSModule(RCTEventEmitter::class.java)
            ?.receiveEvent(recyclerView.id, ON_END_REACHED, null)
        } else if ((lastVisibleRow < llm.itemCount - 1) && !recyclerView.canScrollVertically(1)) {
          // Posting defers the refresh to a later loop pass, because RecyclerView throws if
          // notified while it is computing layout or scrolling.
          recyclerView.post(
            java.lang.Runnable {
              adapter?.notifyDataSetChanged()
            },
          )
        }
      }
      super.onScrolled(recyclerView, dx, dy)
    }

    // Each RecyclerView scroll state is sent as its own event with no payload.
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      when (newState) {
        RecyclerView.SCROLL_STATE_IDLE -> {
          rctContext?.getJSModule(RCTEventEmitter::class.java)
            ?.receiveEvent(recyclerView.id, ON_SCROLL_STATE_IDLE, null)
        }

        RecyclerView.SCROLL_STATE_DRAGGING -> {
          rctContext?.getJSModule(RCTEventEmitter::class.java)
            ?.receiveEvent(recyclerView.id, ON_SCROLL_STATE_DRAGGING, null)
        }

        RecyclerView.SCROLL_STATE_SETTLING -> {
          rctContext?.getJSModule(RCTEventEmitter::class.java)
            ?.receiveEvent(recyclerView.id, ON_SCROLL_STATE_SETTLING, null)
        }

        else -> {}
      }
    }
  }

  /**
   * Registers each event name as a bubbling event so JS props of the same names receive what
   * receiveEvent sends.
   */
  override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
    return mapOf(
      ON_END_REACHED to mapOf(
        PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_END_REACHED),
      ),
      ON_SCROLL_STATE_DRAGGING to mapOf(
        PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_SCROLL_STATE_DRAGGING),
      ),
      ON_SCROLL_STATE_SETTLING to mapOf(
        PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_SCROLL_STATE_SETTLING),
      ),
      ON_SCROLL_STATE_IDLE to mapOf(
        PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to ON_SCROLL_STATE_IDLE),
      ),
      VISIBILITY_RANGE to mapOf(
        PHASED_REGISTRATION_NAMES to mapOf(BUBBLED to VISIBILITY_RANGE),
      ),
    )
  }

  /**
   * Reads the first and last entries as lower and upper bounds, treating the indices as ascending.
   * An empty list rebinds nothing; a first entry of -1 rebinds everything; fewer than four indices
   * rebind one by one; a gap-free run rebinds as one range; anything else rebinds everything.
   */
  private fun intelligentDataHandling() {
    val dataSize = data?.size() ?: 0
    val changedDataSize = notifyDataChangedIndices?.size() ?: 0
    if (changedDataSize == 0) {
      return
    }
    val lower = notifyDataChangedIndices?.getInt(0) ?: -1
    val upper = notifyDataChangedIndices?.getInt(changedDataSize - 1) ?: -1
    if (lower == -1) {
      // supplied incorrect notifyChangedIndices, assume entire list being changed
      adapter?.notifyDataSetChanged()
      return
    }
    if (upper == -1 || lower > upper) {
      return
    }
    if (changedDataSize < 4) { // updating just few changed items
      for (i in 0 until changedDataSize) {
        // The continue is taken only when the index array is null.
        val innerIdx: Int = notifyDataChangedIndices?.getInt(i) ?: continue
        adapter?.notifyItemChanged(innerIdx + headerCount())
      }
      // When every data row changed, the footer after them is rebound too: with a header and
      // indices [0, 1] over two rows, positions 1, 2 and then 3 are refreshed.
      if (hasFooter() && changedDataSize == dataSize) {
        adapter?.notifyItemChanged(changedDataSize + headerCount())
      }
      return
    }
    for (i in 1 until changedDataSize) {
      val p = notifyDataChangedIndices?.getInt(i - 1) ?: -1
      val q = notifyDataChangedIndices?.getInt(i) ?: -1
      // Adjacent indices one apart keep the run contiguous; -1 entries are skipped rather than
      // breaking it.
      if (p == -1 || q == -1 || (p + 1 == q)) {
        continue
      }
      // items are random positions
      adapter?.notifyDataSetChanged()
      return
    }
    // For example [3, 4, 5, 6] with a header rebinds 4 items starting at position 4, while [2, 5,
    // 7, 9] took the full refresh above.
    adapter?.notifyItemRangeChanged(headerCount() + lower, upper - lower + 1)
  }

  /**
   * Runs after a whole batch of props is applied, so data and notifyDataChangedIndices are read
   * together. The first data set is only assigned; later ones are assigned and then selectively
   * rebound.
   */
  override fun onAfterUpdateTransaction(view: RecyclerView) {
    super.onAfterUpdateTransaction(view)
    if (data == null) return
    if (adapter?.dataArray != null) {
      adapter?.dataArray = data
      intelligentDataHandling()
    } else {
      adapter?.dataArray = data
    }
    // The one-pixel scroll triggers onScrolled, which re-sends the visible range for the new data.
    view.smoothScrollBy(0, 1) // force refresh recheck cell viewability
    return
  }

  companion object {
    private const val RECYCLER_VIEW_ID = 0
    /**
     * Name under which JS finds this view component.
     */
    private const val REACT_CLASS = "RNDDreamList"
    /**
     * Id that getCommandsMap exposes to JS for onHeaderChange and that receiveCommand matches.
     */
    private const val ON_HEADER_CHANGE = 1
    const val ON_END_REACHED = "onEndReached"
    const val ON_SCROLL_STATE_DRAGGING = "onScrollStateDragging"
    const val ON_SCROLL_STATE_IDLE = "onScrollStateIdle"
    const val ON_SCROLL_STATE_SETTLING = "onScrollStateSettling"
    const val PHASED_REGISTRATION_NAMES = "phasedRegistrationNames"
    const val BUBBLED = "bubbled"
    const val VISIBILITY_RANGE = "visibilityRange"
    const val START = "start"
    const val END = "end"
    const val VISIBILITY = "visibility"
  }
}
