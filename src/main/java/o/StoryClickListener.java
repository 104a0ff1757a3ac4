/*
 * Click handler for one story group entry in the story list: it holds the item, its view holder
 * and the list, and on click passes all three to the holder class's static onStoryGroupClick.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylylist.StorylyListRecyclerView;
import com.fentavio.storyly.storylylist.StoryGroupListItem;

public final class StoryClickListener implements View.OnClickListener {
    public final StoryGroupListItem item;
    public final StorylyListRecyclerView.StoryGroupViewHolder handler;
    public final StorylyListRecyclerView recyclerView;

    public StoryClickListener(StoryGroupListItem item, StorylyListRecyclerView.StoryGroupViewHolder handler, StorylyListRecyclerView storylyListRecyclerView) {
        this.item = item;
        this.handler = handler;
        this.recyclerView = storylyListRecyclerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked View itself is not used.
        StorylyListRecyclerView.StoryGroupViewHolder.onStoryGroupClick(this.item, this.handler, this.recyclerView);
    }
}
