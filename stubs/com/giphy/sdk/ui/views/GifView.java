// Stand-in for Giphy's UI SDK view that plays a GIF (not served by any registry). It is a plain
// image view here; only what the app's layouts and bindings use is present.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GifView extends AppCompatImageView {
    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
