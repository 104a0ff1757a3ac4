package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the PhotoView library's zoomable image view (not served on Maven Central): it
 * shows its image fitted to the view; pinch and double-tap zoom are not rebuilt.
 */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
