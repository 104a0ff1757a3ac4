package com.fentavio.storyly.storylypresenter.storylylayer;

import android.view.View;

/**
 * A story layer's animated view holder: the view that its entry animation reveals.
 */
public final class c2 {
    private final View view;

    public c2(View view) {
        this.view = view;
    }

    /** The layer's view. */
    public static View getView(c2 layer) {
        return layer.view;
    }
}
