package com.dylanvann.fastimage;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * Stand-in for react-native-fast-image's view manager (served by npm, not Maven): the
 * "FastImageView" component is a plain ImageView; it takes no props, so no image is loaded.
 */
public class FastImageViewManager extends SimpleViewManager<ImageView> {
    @NonNull
    @Override
    public String getName() {
        return "FastImageView";
    }

    @NonNull
    @Override
    protected ImageView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new ImageView(reactContext);
    }
}
