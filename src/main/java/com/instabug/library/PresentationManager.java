package com.instabug.library;

import android.os.Handler;
import android.os.Looper;

/**
 * Shows the SDK's own screens one after another: each is shown on the main thread, in the order
 * asked for, after those asked for before it.
 */
public final class PresentationManager {
    private static final PresentationManager INSTANCE = new PresentationManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PresentationManager() {
    }

    public static PresentationManager getInstance() {
        return INSTANCE;
    }

    public void show(Runnable presentation) {
        mainHandler.post(presentation);
    }
}
