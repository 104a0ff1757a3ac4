/*
 * Tests an adapter that joins one sub-adapter per list item, taken from a callback, and follows an
 * ObservableArrayList's changes. Each Rows adapter reports as many rows as its item's value.
 */
package app

import androidx.databinding.ObservableArrayList
import com.garmeza.androidhelpers.adapters.BaseAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingRecyclerViewListAdapterTest {

  private class Rows(val rows: Int) : BaseAdapter() {
    override fun getCount() = rows
    override fun getItemLayoutType(position: Int) = rows
    override fun onBindVH(holder: ViewHolder, position: Int) = Unit
  }

  @Test
  fun eachItemGetsItsAdapterInListOrderAndTheListFollowsInsertsAndRemovals() {
    val adapters = mutableMapOf<Int, Rows>()
    // getOrPut hands back the same adapter for a given value, which lets assertSame find it.
    val list = BindingRecyclerViewListAdapter(BindingAdapterCallback<Int> { adapters.getOrPut(it) { Rows(it) } })
    val items = ObservableArrayList<Int>().apply { addAll(listOf(2, 3)) }

    list.setItems(items)
    assertEquals(5, list.getCount())
    // Items 2 and 3 cover positions 0–1 and 2–4, so position 4 is the third row of the adapter for
    // 3.
    assertSame(adapters[3], list.getSubAdapterAndDecodedPosition(4).adapter)
    assertEquals(2, list.getSubAdapterAndDecodedPosition(4).position)

    items.add(0, 1)
    items.removeAt(1)
    // Inserting 1 at the front and then removing the old first item leaves [1, 3]: 1 + 3 = 4 rows.
    assertEquals(4, list.getCount())
    assertSame(adapters[1], list.getSubAdapterAndDecodedPosition(0).adapter)
    assertSame(adapters[3], list.getSubAdapterAndDecodedPosition(1).adapter)
  }

  @Test
  fun aNewListEqualToTheShownOneIsFollowedFromThenOn() {
    val list = BindingRecyclerViewListAdapter(BindingAdapterCallback<Int> { Rows(it) })
    list.setItems(ObservableArrayList<Int>().apply { addAll(listOf(2, 3)) })
    val fresh = ObservableArrayList<Int>().apply { addAll(listOf(2, 3)) }

    list.setItems(fresh)
    fresh.add(4)
    // The total 2 + 3 + 4 = 9 shows the adapter now listens to the new list, even though it
    // equalled the shown one.
    assertEquals(9, list.getCount())
  }
}
