package com.instabug.apm.uitrace.uihangs;

import android.view.Choreographer;

import androidx.annotation.NonNull;

/**
 * Where frame callbacks are registered to be called on each frame until removed.
 */
public interface FrameCallbackRegistry {
    void addFrameCallback(@NonNull Choreographer.FrameCallback callback);

    void removeFrameCallback(@NonNull Choreographer.FrameCallback callback);
}
