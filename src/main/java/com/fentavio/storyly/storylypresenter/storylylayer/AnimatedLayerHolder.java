package com.fentavio.storyly.storylypresenter.storylylayer;

import android.view.View;

/**
 * A story layer's animated view holder: the view that its entry animation reveals.
 */
public final class AnimatedLayerHolder {
    private final View view;

    public AnimatedLayerHolder(View view) {
        this.view = view;
    }

    /** The layer's view. */
    public static View getView(AnimatedLayerHolder layer) {
        return layer.view;
    }
}
