// Stand-in for Giphy's UI SDK grid of GIF results (not served by any registry). It is a plain
// frame here that holds its callback; there is no Giphy service, so it shows no results.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GiphyGridView extends FrameLayout {
    private GPHGridCallback callback;

    public GiphyGridView(Context context) {
        super(context);
    }

    public GiphyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(GPHGridCallback callback) {
        this.callback = callback;
    }
}
