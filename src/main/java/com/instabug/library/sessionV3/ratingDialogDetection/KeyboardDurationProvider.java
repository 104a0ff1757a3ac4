package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

/** How long the keyboard was shown on the attached activity (microseconds; null for none). */
public interface KeyboardDurationProvider {
    void attachToActivity(Activity activity);

    Long getKeyboardDurationMicros();

    void reset();
}
