package com.fentavio.storyly.storylypresenter.storylylayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The state of a story layer that shows a loaded image: it holds what runs once the image load
 * ends, whether the image came or failed ({@code o.LoadListener} runs it).
 */
public final class ImageLayerState {
    private final Function0<Unit> onImageLoadEnded;

    public ImageLayerState(Function0<Unit> onImageLoadEnded) {
        this.onImageLoadEnded = onImageLoadEnded;
    }

    /** What runs when the layer's image load ends. */
    public Function0<Unit> getOnImageLoadEnded() {
        return onImageLoadEnded;
    }
}
