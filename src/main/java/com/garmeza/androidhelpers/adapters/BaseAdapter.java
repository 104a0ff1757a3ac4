package com.garmeza.androidhelpers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list adapter base; an item may pin itself as a sticky header at a level. Subclasses
 * give the item count, each position's layout (which is also its view type) and bind each holder;
 * the views are inflated here from that layout.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    /** How an item sticks at the top of the list while it scrolls; NONE does not stick. */
    public enum StickyLevel {
        NONE,
        LEVEL_1
    }

    /** Holds one item's view. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getCount();

    /** The layout resource drawn at the position. */
    public abstract int getItemLayoutType(int position);

    public abstract void onBindVH(ViewHolder holder, int position);

    public StickyLevel getStickyLevel(int position) {
        return StickyLevel.NONE;
    }

    public boolean shouldShowSticky(int position) {
        return getStickyLevel(position) != StickyLevel.NONE;
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindVH(holder, position);
    }
}
