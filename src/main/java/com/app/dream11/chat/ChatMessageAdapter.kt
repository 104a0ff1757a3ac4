/*
 * submitList replaces the backing list and moves the change callback from the old observable list
 * to the new one, so only the current list drives updates; a plain list just causes one full
 * refresh. The item binding does two jobs: it picks each row's layout in getItemLayoutType and
 * binds the row's data binding in onBindVH.
 */
package com.app.dream11.chat

import androidx.databinding.ObservableList
import com.garmeza.androidhelpers.adapters.BaseAdapter
import common.bindingOf
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The messages of one section of a chat window: a row a message, drawn with the layout its item
 * binding picks and bound to it; a live list keeps the rows in step as messages arrive.
 */
open class ChatMessageAdapter : BaseAdapter() {
    private var items: List<Any?> = emptyList()
    private var itemBinding: ItemBinding<Any?>? = null

    /**
     * Range changes map one to one onto adapter notifications; a move and a whole-list change both
     * fall back to a full refresh.
     */
    private val listChanges = object : ObservableList.OnListChangedCallback<ObservableList<Any?>>() {
        override fun onChanged(sender: ObservableList<Any?>) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<Any?>, start: Int, count: Int) = notifyItemRangeChanged(start, count)
        override fun onItemRangeInserted(sender: ObservableList<Any?>, start: Int, count: Int) = notifyItemRangeInserted(start, count)
        override fun onItemRangeRemoved(sender: ObservableList<Any?>, start: Int, count: Int) = notifyItemRangeRemoved(start, count)
        override fun onItemRangeMoved(sender: ObservableList<Any?>, from: Int, to: Int, count: Int) = notifyDataSetChanged()
    }

    /**
     * The old list is detached first, since it would otherwise keep notifying this adapter about
     * rows it no longer shows.
     */
    @Suppress("UNCHECKED_CAST")
    fun submitList(list: List<*>) {
        (items as? ObservableList<Any?>)?.removeOnListChangedCallback(listChanges)
        items = list
        (list as? ObservableList<Any?>)?.addOnListChangedCallback(listChanges)
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun setItemBinding(binding: ItemBinding<*>) {
        itemBinding = binding as ItemBinding<Any?>
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Any? = items[position]

    override fun getCount() = items.size

    override fun getItemLayoutType(position: Int): Int {
        // setItemBinding must run before rows are laid out, or the !! throws. onItemBind selects
        // the layout for this item, which is why layoutRes is read right after it.
        val binding = itemBinding!!
        binding.onItemBind(position, items[position])
        return binding.layoutRes()
    }

    override fun onBindVH(holder: ViewHolder, position: Int) {
        // With no item binding, or when bindingOf finds no data binding on the row, the row is
        // left unbound; executePendingBindings applies the item at once.
        val binding = itemBinding ?: return
        bindingOf(holder.itemView)?.apply {
            binding.bind(this, items[position])
            executePendingBindings()
        }
    }
}
