package com.instabug.library.internal.crossplatform;

/** Hands the updated features on to a cross-platform (React Native, Flutter ...) wrapper. */
public interface CrossPlatformConfigProvider {
    void onFeaturesUpdated();
}
