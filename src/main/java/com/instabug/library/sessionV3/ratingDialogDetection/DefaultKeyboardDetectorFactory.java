/*
 * Builds a KeyboardVisibilityDetector for an activity; the detector installs its inset listener as
 * soon as it is constructed, so each call attaches a new listener.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

/**
 * Default KeyboardDetectorFactory implementation.
 *
 * Creates KeyboardVisibilityDetector instances for attached activities.
 */
public final class DefaultKeyboardDetectorFactory implements KeyboardDetectorFactory {
    @Override
    public KeyboardVisibilityDetector createDetector(Activity activity, KeyboardVisibilityDetector.KeyboardVisibilityCallback keyboardCallback) {
        return new KeyboardVisibilityDetector(activity, keyboardCallback);
    }
}
