package com.dylanvann.fastimage;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Stand-in for react-native-fast-image's native module (served by npm, not Maven): the module a
 * script reaches as "FastImageView"; it offers no methods here (nothing is preloaded or cached).
 */
public class FastImageViewModule extends ReactContextBaseJavaModule {
    public FastImageViewModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "FastImageView";
    }
}
