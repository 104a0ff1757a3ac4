/*
 * Reads an item id and an optional index from styled attributes, then track logs an
 * id_visible_index event with the current time.
 */
package o

import android.content.res.TypedArray

class ExposureTracker {

  private var itemId: String = ""

  private var index: Int? = null

  private val eventName = "visible"

  val currentItemId: String
    get() = itemId

  fun track() {
    UserLogger.log("${itemId}_${eventName}_${index ?: ""}", System.currentTimeMillis().toString())
  }

  fun load(typedArray: TypedArray) {
    try {
      // styleable indices: 1 holds the item id, 0 the index position
      itemId = typedArray.getString(1) ?: ""
      val i = typedArray.getInt(0, -1)
      if (i != -1) {
        index = i
      }

    } finally {
      // Recycled even when a read throws.
      typedArray.recycle()
    }
  }
}
