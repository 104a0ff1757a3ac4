package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

/** Makes the detector that follows the keyboard's visibility on an activity. */
public interface KeyboardDetectorFactory {
    KeyboardVisibilityDetector createDetector(Activity activity, KeyboardVisibilityDetector.KeyboardVisibilityCallback keyboardCallback);
}
