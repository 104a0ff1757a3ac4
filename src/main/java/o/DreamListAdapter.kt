/*
 * Shows an optional header, one row per entry of dataArray and an optional footer in a
 * RecyclerView, using a pool of ready-made DreamListCell views instead of building new ones. Cells
 * are handed in through recycleCell before the RecyclerView asks for holders, and onViewRecycled
 * returns them to the pool. Binding walks a cell's cellBindings keys, finds the child view for
 * each key and reads the item value named by that view's tag string. It then loads images through
 * Glide and posts text and size updates to the UI manager on the native modules queue thread,
 * followed by onBatchComplete.
 */
package o

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garmeza.react.dreamlist.DreamListCell
import com.garmeza.react.dreamlist.DreamListConditional
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.image.ReactImageView
import com.facebook.react.views.text.ReactTextView
import com.facebook.react.views.view.ReactViewGroup

import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

class DreamListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private var headerView: ReactViewGroup? = null
  private var footerView: ReactViewGroup? = null
  private var altHeaderView: ReactViewGroup? = null
  var useLeadingView: Boolean = false

  var dataArray: ReadableArray? = null
  var secondaryDataArray: ReadableArray? = null
  var reactContext: ThemedReactContext? = null
  private var recyclerView: RecyclerView? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return createViewHolder(viewType)
  }

  private val unusedCells: Queue<DreamListCell> = LinkedBlockingQueue()

  /**
   * The header type uses altHeaderView when useLeadingView is set, and the plain header otherwise,
   * after detaching the other one from the stored RecyclerView so only one of the two stays
   * parented there.
   */
  fun createViewHolder(viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      HEADER_TYPE -> {
      if (useLeadingView) {
          removeFromRecycler(recyclerView, headerView)
          ViewGroupHolder(altHeaderView as ReactViewGroup)
        } else {
          removeFromRecycler(recyclerView, altHeaderView)
          ViewGroupHolder(headerView as ReactViewGroup)
        }
      }
      FOOTER_TYPE -> ViewGroupHolder(footerView as ReactViewGroup)
      else -> {
        // The pool must be filled through recycleCell before cell holders are created; an empty
        // pool is an error rather than a reason to build a view.
        if (unusedCells.size <= 0){
          throw IllegalStateException("You need to provide more cells for pool")
        }
        CellHolder(obtainCell())
      }
    }
  }

  fun setHeaderView(view: ReactViewGroup) {
    headerView = view
  }

  fun setFooterView(view: ReactViewGroup) {
    footerView = view
  }

  fun setAltHeaderView(view: ReactViewGroup?) {
    altHeaderView = view
  }

  fun hasHeader(): Boolean {
    return headerView !== null
  }

  fun hasFooter(): Boolean {
    return footerView !== null
  }

  fun isHeaderPosition(position: Int): Boolean {
    return if (position == 0 && hasHeader()) true else false
  }

  /**
   * With a header and 3 items, positions 1 to 3 are items and 1 + 3 = 4, so position 4 and above
   * count as footer; a null dataArray throws here.
   */
  fun isFooterPosition(position: Int): Boolean {
    return if (position >= (if (hasHeader()) 1 else 0) + dataArray!!.size()) true else false
  }

  class ViewGroupHolder(cell: ReactViewGroup) : RecyclerView.ViewHolder(cell)


  fun headerCount(): Int {
    return if (hasHeader()) 1 else 0
  }

  fun unusedCellCount(): Int {
    return unusedCells.size
  }

  fun recycleCell(cell: DreamListCell) {
    unusedCells.add(cell)
  }

  // Prefers a pooled cell that is not attached to any parent
  private fun obtainCell(): DreamListCell {
    // If every pooled cell still has a parent, the head of the queue is taken anyway;
    // createViewHolder checks the size first, so the queue is not empty here.
    for (cell in unusedCells) {
      if(cell.parent === null) {
        unusedCells.remove(cell)
        return cell
      } else {
        continue
      }
    }
    return unusedCells.poll()
  }

  override fun getItemViewType(position: Int): Int {
    return when {
      // With a header, 3 items and a footer, position 0 is HEADER_TYPE, 4 is FOOTER_TYPE and 1 to
      // 3 are CELL_TYPE.
      position == 0 && hasHeader() -> HEADER_TYPE
      hasFooter() && position == headerCount() + (dataArray?.size() ?: 0) -> FOOTER_TYPE
      else -> CELL_TYPE
    }
  }

  private fun removeFromRecycler(recycler: RecyclerView?, view: View?) {
    // A null recycler makes both calls no-ops.
    recycler?.removeView(view)
    recycler?.removeViewInLayout(view)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Header and footer holders carry fixed views and are never bound; only item positions reach
    // CellHolder.bind.
    if (isHeaderPosition(position)) return
    if (isHeaderPosition(position) || isFooterPosition(position)) return
    (holder as CellHolder).bind(position)
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    this.recyclerView = recyclerView
  }

  inner class CellHolder(private val cell: DreamListCell) : RecyclerView.ViewHolder(cell) {

    /**
     * Kept so that sendText and bind can check whether the queue thread's looper is still alive
     * before posting work to it.
     */
    private val messageQueueThread = (reactContext?.catalystInstance?.reactQueueConfiguration?.nativeModulesQueueThread as MessageQueueThreadImpl)

    /**
     * Acts only on views flagged conditional; the node tag comes from the "tag" entry of the key's
     * binding. A false value under testID in secondaryItem sets the node size to 0 by 0, and a
     * true or absent value sets it to -1 by -1.
     */
    fun updateConditional(view: DreamListConditional, key: String, testID: String, secondaryItem: ReadableMap?) {
      if(view.conditional){
        var target:ReactShadowNode<*>? = null
        val condition = secondaryItem?.takeIf { it.hasKey(testID) }?.getBoolean(testID)
        val mapping = cell.cellBindings?.getMap(key)
        if(mapping !== null){
          val tag = mapping.getInt("tag")
          var node = target.let {
            ShadowNodeRegistryHelper.registryFor(cell.uiManager!!)?.getNode(tag)
          }
          target = node
          if(condition === false) {
            reactContext?.runOnNativeModulesQueueThread {
              target?.run{
                cell.uiManager?.updateNodeSize(tag, 0, 0)
              }
            }
          } else {
            reactContext?.runOnNativeModulesQueueThread {

              target?.run{
                cell.uiManager?.updateNodeSize(tag, -1, -1)
              }
            }
          }
        }
      }
    }

    /**
     * The string under testID is used as the Glide source and is loaded with the application
     * context; a null value leaves the view untouched.
     */
    fun loadImage(view: ReactImageView, testID: String, item: ReadableMap) {
      val image = item.getString(testID) ?: return
      val request = Glide.with(view.context.applicationContext).load(image)
      request.into(view)
    }

    /**
     * Posts an RCTRawText update carrying {"text": value} to the binding's nativeTag. Nothing is
     * sent if the queue thread is dead, the value is null or the binding has no nativeTag.
     */
    fun sendText(key: String, testID: String, item: ReadableMap) {
      if(messageQueueThread.looper.thread.isAlive){
        val string = item.getString(testID) ?: return
        val writableMap = Arguments.createMap()
        writableMap.putString("text", string)
        val tag = cell.cellBindings?.getMap(key)?.getInt("nativeTag") ?: return
        reactContext?.runOnNativeModulesQueueThread {
          var target:ReactShadowNode<*>? = ShadowNodeRegistryHelper.registryFor(cell.uiManager!!)?.getNode(tag)
          if(target !== null) {
            cell.uiManager?.updateView(
              tag,
              "RCTRawText",
              writableMap
            )
          }
        }
      }
    }


    fun bind(index: Int) {
      // Adapter positions include the header, so with a header, position 1 maps to data index 0.
      val correctIndex = index - headerCount()
      cell.bindIndex(correctIndex)
      val item = dataArray?.getMap(correctIndex) ?: return
      val secondaryItem = secondaryDataArray?.getMap(correctIndex)
      val keys = cell.cellBindings?.keySetIterator()

      if(keys === null) return

      while (keys.hasNextKey()) {
        val k = keys.nextKey()
        // Keys without a matching child view, or whose view tag is not a String, are skipped.
        val view = cell.getViewMap()[k] as View? ?: continue
        val k2 = view.tag as? String ?: continue
        when(view) {
          is DreamListConditional -> updateConditional(view, k, k2, secondaryItem)
          is ReactImageView -> loadImage(view, k2, item)
          is ReactTextView -> sendText(k, k2, item)
        }
      }
      // Posted after the per-view updates on the same queue, so it runs after them.
      if(messageQueueThread.looper.thread.isAlive) {
        reactContext?.runOnNativeModulesQueueThread {
          cell.uiManager?.onBatchComplete()
        }
      }
    }
  }

  override fun getItemCount() =
    (if (hasHeader()) 1 else 0) + (if(hasFooter()) 1 else 0) + (dataArray?.size() ?: 0)

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    val view = holder.itemView
    // Only DreamListCell views return to the pool, so the header and footer are never handed out
    // as cells.
    removeFromRecycler(view.parent as? RecyclerView, view)
    if(view is DreamListCell) {
      recycleCell(view)
    }
    super.onViewRecycled(holder)
  }

  companion object {
    /**
     * The values returned by getItemViewType and switched on in createViewHolder.
     */
    private const val HEADER_TYPE = 0
    private const val CELL_TYPE = 1
    private const val FOOTER_TYPE = 2
  }


}
