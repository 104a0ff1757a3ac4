/*
 * A RecyclerView adapter that shows a list of ready-made page views, one per position. Each holder
 * inflates a page layout that contains a LinearLayout. Binding empties that container and moves
 * the page view for the position into it, and the item count follows the size of pages.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.app.dream11Pro.R;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PlotlineViewPagerAdapter extends RecyclerView.Adapter {
    public ArrayList<View> pages;

    public PlotlineViewPagerAdapter(ArrayList<View> arrayList) {
        this.pages = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.pages.size();
    }

    public class PageViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;

        public PageViewHolder(View view) {
            super(view);
            // The page layout must contain this id; otherwise container is null and bindPage
            // fails.
            this.container = (LinearLayout) view.findViewById(R.id.linearLayout);
        }
    }

    public PageViewHolder createPageViewHolder(ViewGroup viewGroup) {
        // Passing false for attachToRoot leaves it to RecyclerView to attach the item view itself.
        return new PageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.plotline_view_pager_item, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates PageViewHolder instances.
        bindPage((PageViewHolder) viewHolder, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createPageViewHolder(viewGroup);
    }

    public void bindPage(PageViewHolder pageViewHolder, int i) {
        // Clearing first stops a recycled holder from keeping the page it showed at its previous
        // position.
        pageViewHolder.container.removeAllViews();
        View view = this.pages.get(i);
        // A page view can only have one parent, so detach it from any previous holder first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        pageViewHolder.container.addView(view);
    }
}
