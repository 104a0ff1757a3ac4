package com.fentavio.storyly.storylylist

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.storyly.config.styling.group.StoryGroupView
import o.StoryClickListener

/** The story group list. */
class StorylyListRecyclerView(context: Context) : RecyclerView(context) {
    /** Told of the entry a user taps: its group and its place in the list. */
    var onStoryGroupSelected: ((StoryGroupListItem) -> Unit)? = null

    /**
     * A group's cell in the list, holding the group view (o.StoryGroupViewSource makes it); bound
     * to an entry, a tap on the view reports that entry to the list.
     */
    class StoryGroupViewHolder(val groupView: StoryGroupView) : RecyclerView.ViewHolder(groupView) {
        fun bind(entry: StoryGroupListItem, list: StorylyListRecyclerView) {
            groupView.setOnClickListener(StoryClickListener(entry, this, list))
        }

        companion object {
            /** A tap on a cell: the list is told the tapped entry. */
            @JvmStatic
            fun onStoryGroupClick(item: StoryGroupListItem, holder: StoryGroupViewHolder, list: StorylyListRecyclerView) {
                list.onStoryGroupSelected?.invoke(item)
            }
        }
    }
}
