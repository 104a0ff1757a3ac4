/*
 * Sets the top gap above each chat row so that back-to-back messages from one sender sit closer
 * together than messages from different senders. getItemOffsets maps the list position through
 * MultiListAdapter to a sub-adapter and a local position, drops the header row of a
 * HeaderFooterWithChildrenAdapter, then compares the ChatMessageAdapter item with the item before
 * it. Rows outside this chain of adapters get no offset.
 */
package com.app.dream11.chat

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatAdminMessage
import com.app.dream11.chat.models.UnsupportedMessage
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.garmeza.androidhelpers.adapters.HeaderFooterWithChildrenAdapter
import com.garmeza.androidhelpers.adapters.MultiListAdapter

class ChatSpacingItemDecoration(
    private val spaceBetweenSameSenders: Int,
    private val spaceBetweenDifferentSenders: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Return if item is the first item in category.
        val position: Int = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return
        // The first row of the whole list has no row above it, so it gets no offset.
        if (position - 1 < 0) return
        if (adapter is MultiListAdapter) {
            val multiListAdapter = adapter as MultiListAdapter
            val decodedValue = multiListAdapter.getSubAdapterAndDecodedPosition(position)
            val subAdapter = decodedValue.adapter
            if (subAdapter is HeaderFooterWithChildrenAdapter) {
                var childPosition = decodedValue.position
                // Local position 0 is the section header, so no gap is added above it.
                if (childPosition == 0) return
                // Skip the header row
                childPosition--
                val childAdapter =
                    (subAdapter as HeaderFooterWithChildrenAdapter).childAdapter ?: return
                if (childAdapter is ChatMessageAdapter) {
                    val chatMessageAdapter = childAdapter
                    // For example, a decoded position of 3 becomes child 2, so the previous item
                    // is child 1. The first child gives -1 and returns, so it has no gap.
                    val pos = childPosition - 1
                    if (pos < 0) return
                    val obj =
                        (chatMessageAdapter.getItem(childPosition) as ChatMessageVM).iMessage
                    // Admin, template and unsupported messages always get the larger gap, whoever
                    // sent the message above.
                    if ((obj is ChatAdminMessage) || (obj is IAdminTemplateMessage) || (obj is UnsupportedMessage))
                        outRect.top = spaceBetweenDifferentSenders
                    else {
                        val prevObj = (childAdapter.getItem(pos) as ChatMessageVM).iMessage
                        if ((obj as IMessage)?.getSenderId() == prevObj?.senderId) {
                            outRect.top = spaceBetweenSameSenders
                        } else {
                            outRect.top = spaceBetweenDifferentSenders
                        }
                    }
                }
            }
        }
    }
}
