package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list view. Its holders only set its adapter, layout manager and item animator, all
 * plain RecyclerView members; PaginationRecyclerView builds on it through its constructors.
 */
public class DreamRecyclerView extends RecyclerView {
    public DreamRecyclerView(Context context) {
        super(context);
    }

    public DreamRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DreamRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Told of a list's scrolling together with the last visible position and visible count. */
    public interface ScrollListener {
        void onRecyclerScrollStateChanged(int recyclerState, int lastVisible, int visibleItemCount);

        void onRecyclerScrolled(int scrollState, int dx, int dy, int lastVisible, int visibleItemCount);
    }
}
