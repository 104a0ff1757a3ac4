/*
 * Resolves a row's adapter position through nested MultiListAdapters down to the item a
 * ChatHeaderAdapter holds. Only rows whose item is a ChatMessageVM may be swiped, and only to the
 * right. On a swipe, the same lookup finds the message to hand to the presenter's replyToMessage,
 * and then the row is rebound so it slides back into place.
 */
package com.app.dream11.chat.ui

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.garmeza.androidhelpers.adapters.MultiListAdapter
import shared.ChatHeaderAdapter

/**
 * Swiping a message row to the right answers that message: the presenter sets it as the reply and
 * the row springs back. Only message rows swipe (not the date rows).
 */
class GroupChatSwipeController(
    private val context: Context,
    private val presenter: BaseChatWindowPresenter<*>
) : ItemTouchHelper.Callback() {

    /**
     * Drag flags are 0, so rows never reorder. A row that resolves to no message gets 0 overall
     * and cannot be swiped.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (messageAt(recyclerView, viewHolder.bindingAdapterPosition) != null)
            makeMovementFlags(0, ItemTouchHelper.RIGHT) else 0

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val recyclerView = viewHolder.itemView.parent as? RecyclerView ?: return
        val position = viewHolder.bindingAdapterPosition
        messageAt(recyclerView, position)?.let { presenter.replyToMessage(it) }
        // ItemTouchHelper leaves a swiped row off screen until the adapter reports a change, and
        // rebinding it brings the row back.
        recyclerView.adapter?.notifyItemChanged(position)
    }

    private fun messageAt(recyclerView: RecyclerView, position: Int): ChatMessageVM? {
        val adapter = recyclerView.adapter as? MultiListAdapter ?: return null
        // Guards the index before decoding, for example against NO_POSITION (-1) for a row that is
        // no longer bound.
        if (position < 0 || position >= adapter.count) return null
        var decoded = adapter.getSubAdapterAndDecodedPosition(position)
        // Each MultiListAdapter maps a position to a sub-adapter and a position inside it, and the
        // loop repeats until it reaches a leaf adapter. For example, 7 in the outer list may
        // become 3 in an inner list, then 1 in its ChatHeaderAdapter.
        while (decoded.adapter is MultiListAdapter) {
            decoded = (decoded.adapter as MultiListAdapter).getSubAdapterAndDecodedPosition(decoded.position)
        }
        return ((decoded.adapter as? ChatHeaderAdapter<*>)?.getItem(decoded.position)) as? ChatMessageVM
    }
}
