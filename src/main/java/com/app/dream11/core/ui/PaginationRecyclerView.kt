/*
 * Adds load-more paging to DreamRecyclerView. setPaginatedAdapter wraps the caller's adapter, with
 * a footer driven by a PaginationVM when one is given, and installs the wrapper. Enabling
 * pagination gives the wrapper a listener that forwards next-page requests to the registered
 * PaginationListener, and two binding adapters let layouts set both from XML.
 */
package com.app.dream11.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.BindingAdapter
import com.app.dream11.chat.ui.PaginationFooterAdapter
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.ui.DreamRecyclerView
import com.garmeza.androidhelpers.adapters.BaseAdapter
import o.LoadMoreAdapter as PaginatedAdapter

class PaginationRecyclerView : DreamRecyclerView {

    /**
     * Null until setPaginatedAdapter runs, so threshold and enable calls made before it have no
     * effect.
     */
    private var paginatedAdapter: PaginatedAdapter? = null
    private var paginationListener: PaginationListener? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * One listener instance, reused each time pagination is enabled.
     */
    private val loadMore = PaginatedAdapter.Listener { requestNextPage(this) }

    fun setPaginationRecyclerViewListener(listener: PaginationListener?) {
        paginationListener = listener
    }

    fun setPaginatedAdapter(baseAdapter: BaseAdapter, vm: PaginationVM? = null) {
        if (vm != null) {
            val pagingAdapter = PaginationFooterAdapter(vm)
            paginatedAdapter = PaginatedAdapter(baseAdapter, pagingAdapter)
        } else {
            paginatedAdapter = PaginatedAdapter(baseAdapter)
        }
        setAdapter(paginatedAdapter)
    }

    fun setPaginationThreshold(threshold: Int) {
        paginatedAdapter?.setThreshold(threshold)
    }

    fun setPaginationEnabled(enable: Boolean) {
        // Disabling removes the load-more listener and detaches the footer; enabling restores
        // both.
        if (enable) {
            paginatedAdapter?.setListener(loadMore)
        } else {
            paginatedAdapter?.setListener(null)
        }
        paginatedAdapter?.setFooterAttached(enable)
    }

    companion object {
        private fun requestNextPage(view: PaginationRecyclerView) {
            // Does nothing when no pagination listener is set.
            view.paginationListener?.onRequestNextPage()
        }

        /**
         * Both binding adapters ignore a null view.
         */
        @JvmStatic
        @BindingAdapter("enablePagination")
        fun setPagination(view: PaginationRecyclerView?, enable: Boolean) {
            view?.setPaginationEnabled(enable)
        }

        @JvmStatic
        @BindingAdapter("paginationListener")
        fun setPaginationListener(view: PaginationRecyclerView?, listener: PaginationListener?) {
            view?.setPaginationRecyclerViewListener(listener)
        }
    }

    interface PaginationListener {
        fun onRequestNextPage()
    }
}
