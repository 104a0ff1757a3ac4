/*
 * Keeps its own list of the parts it holds, so appends land at the end, indices match
 * insertAdapter's, and contains and remove see only what was added; null parts are ignored.
 */
package common

import com.garmeza.androidhelpers.adapters.BaseAdapter
import com.garmeza.androidhelpers.adapters.MultiListAdapter

/** The tree's MultiListAdapter under the names the chat list calls. */
class MergeAdapter : MultiListAdapter() {
    private val parts = ArrayList<BaseAdapter>()

    fun add(adapter: BaseAdapter?) = adapter?.let { add(it, parts.size) }

    fun add(adapter: BaseAdapter?, index: Int) {
        adapter ?: return
        // An index past the end throws here, before insertAdapter runs.
        parts.add(index, adapter)
        insertAdapter(adapter, index)
    }

    fun remove(adapter: BaseAdapter?) {
        if (adapter != null && parts.remove(adapter)) removeAdapter(adapter)
    }

    fun contains(adapter: BaseAdapter?) = adapter in parts
}
