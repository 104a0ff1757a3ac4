// Stand-in for Giphy's UI SDK grid of GIF results (not served by any registry). It is a plain
// RecyclerView here; only what the app's layouts and bindings use is present.
package com.giphy.sdk.ui.universallist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SmartGridRecyclerView extends RecyclerView {
    public SmartGridRecyclerView(Context context) {
        super(context);
    }

    public SmartGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartGridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
