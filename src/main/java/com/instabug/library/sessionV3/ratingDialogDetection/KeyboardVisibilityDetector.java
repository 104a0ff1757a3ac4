/*
 * Watches an activity's decor view for window inset changes and reports each change in IME
 * visibility, with a microsecond timestamp, to a callback. Construction installs the inset
 * listener at once and stopListening removes it. Both reach the view through a weak activity
 * reference and do nothing if the activity, window or decor view is gone. Each inset pass takes
 * its timestamp on the calling thread, then posts the visibility check to the ordered IO queue,
 * where keyboardVisible is compared and flipped so only changes are reported.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.WeakReference;

public final class KeyboardVisibilityDetector {

    /**
     * Weak so the detector does not keep the activity alive after it is destroyed.
     */
    private final WeakReference activityRef;
    private final KeyboardVisibilityCallback callback;
    /**
     * Starts false, so a first inset pass that already shows the keyboard reports visible; it is
     * read and written only inside handleInsetsChange on the ordered queue.
     */
    private boolean keyboardVisible;

    private final View.OnApplyWindowInsetsListener insetsListener =
            (view, insets) -> onApplyWindowInsets(this, view, insets);

    public KeyboardVisibilityDetector(Activity activity, KeyboardVisibilityCallback callback) {
        this.activityRef = new WeakReference(activity);
        this.callback = callback;
        startListening();
    }

    private static final void handleInsetsChange(
            WindowInsets $insets,
            KeyboardVisibilityDetector this$0,
            long $timestampMicros) {
        final boolean visible = $insets.isVisible(WindowInsets.Type.ime());

        final boolean wasVisible = this$0.keyboardVisible;

        if (visible != wasVisible) {
            // The flag is flipped in the same expression that passes the new value, so the
            // callback receives the state just stored.
            this$0.notifyVisibilityChanged(this$0.keyboardVisible = !wasVisible, $timestampMicros);
        }
    }

    // Records the time in microseconds and checks the IME visibility on the ordered IO queue.
    private static final WindowInsets onApplyWindowInsets(
            KeyboardVisibilityDetector this$0, View v, WindowInsets insets) {
        // Taken before posting, so the time marks the inset pass rather than when the queued task
        // runs.
        final long timestampMicros = System.nanoTime() / 1000;

        PoolProvider.postOrderedIOTask(
                "KeyboardListener", () -> handleInsetsChange(insets, this$0, timestampMicros));

        // The view's own inset handling is applied, so view layout is unaffected.
        return v.onApplyWindowInsets(insets);
    }

    public final void stopListening() {
        Activity activity = (Activity) this.activityRef.get();

        Window window = activity != null ? activity.getWindow() : null;

        View decorView = window != null ? window.getDecorView() : null;

        if (decorView != null) {
            // Passing null removes whatever inset listener the decor view holds, including one set
            // elsewhere.
            decorView.setOnApplyWindowInsetsListener(null);
        }
    }

    private void startListening() {
        Activity activity = (Activity) this.activityRef.get();

        Window window = activity != null ? activity.getWindow() : null;

        View decorView = window != null ? window.getDecorView() : null;

        if (decorView != null) {
            decorView.setOnApplyWindowInsetsListener(this.insetsListener);
        }
    }

    private final void notifyVisibilityChanged(boolean visible, long timestampMicros) {
        this.callback.onKeyboardVisibilityChanged(visible, timestampMicros);
    }

    public interface KeyboardVisibilityCallback {
        void onKeyboardVisibilityChanged(boolean visible, long timestampMicros);
    }
}
