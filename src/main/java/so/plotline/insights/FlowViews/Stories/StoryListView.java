/*
 * Shows the story items of the given StoriesData as a horizontal, full-width list whose height
 * wraps its content, through a StoryListAdapter.
 */
package so.plotline.insights.FlowViews.Stories;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import internal.StoriesData;
import internal.StoryListAdapter;

public class StoryListView extends RecyclerView {

    public StoryListView(Context context, StoriesData args) {
        super(context);

        setLayoutParams(new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        setLayoutManager(layoutManager);

        // The adapter receives args.storyItems once, at construction; this class offers no way to
        // swap it later.
        StoryListAdapter storyListAdapter = new StoryListAdapter(args.storyItems);
        setAdapter(storyListAdapter);
    }
}
