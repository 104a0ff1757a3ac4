/*
 * Adapts an observable list of chat row view models to BaseAdapter. setChatList subscribes to the
 * list and turns each change into a notify call, and an ItemBinding chooses each row's layout and
 * binds its model. setItemBinding has to come before any row is laid out.
 */
package common

import androidx.databinding.ObservableList
import com.app.dream11.chat.chatlist.ChatListItemVM
import com.garmeza.androidhelpers.adapters.BaseAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/** The chats of the chat list: one row a chat, following the live list as it changes. */
class ChatListItemAdapter : BaseAdapter() {
    private var chatList: ObservableList<ChatListItemVM>? = null
    private var itemBinding: ItemBinding<ChatListItemVM>? = null

    /**
     * Range changes, inserts and removals pass straight through with their start and count. A move
     * is reported as a full refresh, so every row is redrawn.
     */
    private val listChanges = object : ObservableList.OnListChangedCallback<ObservableList<ChatListItemVM>>() {
        override fun onChanged(sender: ObservableList<ChatListItemVM>) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<ChatListItemVM>, start: Int, count: Int) = notifyItemRangeChanged(start, count)
        override fun onItemRangeInserted(sender: ObservableList<ChatListItemVM>, start: Int, count: Int) = notifyItemRangeInserted(start, count)
        override fun onItemRangeRemoved(sender: ObservableList<ChatListItemVM>, start: Int, count: Int) = notifyItemRangeRemoved(start, count)
        override fun onItemRangeMoved(sender: ObservableList<ChatListItemVM>, from: Int, to: Int, count: Int) = notifyDataSetChanged()
    }

    /**
     * The callback comes off the previous list first, so that list's later changes stop reaching
     * this adapter. Passing the same list again removes and then re-adds the callback.
     */
    fun setChatList(list: ObservableList<ChatListItemVM>) {
        chatList?.removeOnListChangedCallback(listChanges)
        chatList = list
        list.addOnListChangedCallback(listChanges)
        notifyDataSetChanged()
    }

    fun setItemBinding(binding: ItemBinding<ChatListItemVM>) {
        itemBinding = binding
    }

    /**
     * Zero until a list is set.
     */
    override fun getCount() = chatList?.size ?: 0

    /**
     * onItemBind has to run before layoutRes, because that call sets the layout for this item. If
     * the binding or the list is unset, !! throws NullPointerException.
     */
    override fun getItemLayoutType(position: Int): Int {
        val binding = itemBinding!!
        binding.onItemBind(position, chatList!![position])
        return binding.layoutRes()
    }

    /**
     * Does nothing until a binding is set, and skips a view that has no data binding.
     * executePendingBindings applies the new model at once rather than on the next frame.
     */
    override fun onBindVH(holder: ViewHolder, position: Int) {
        val binding = itemBinding ?: return
        bindingOf(holder.itemView)?.apply {
            binding.bind(this, chatList!![position])
            executePendingBindings()
        }
    }
}
