/*
 * Pads the bottom of a content view to make room for the on-screen keyboard. On each global layout
 * pass of the window's decor view, it measures the gap between screen height and the bottom of the
 * visible frame. It sets that gap plus a stored offset as bottom padding and notifies the listener
 * when the padding changes. start and stop attach and detach the layout listener; the constructor
 * measures the offset first and starts at once when startNow is true.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

/** @noinspection ALL */
public final class KeyboardPaddingHelper {
    private int keyboardOffset;
    private FragmentActivity activity;
    private View contentView;
    private final OnKeyboardOpenListener listener;
    private final View decorView;
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public KeyboardPaddingHelper(FragmentActivity activity, View contentView, OnKeyboardOpenListener listener, boolean startNow) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(contentView, "contentView");
        this.activity = activity;
        this.contentView = contentView;
        this.listener = listener;
        View decorView = activity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "activity.window.decorView");
        this.decorView = decorView;
        this.globalLayoutListener = () -> KeyboardPaddingHelper.onGlobalLayout(this);
        // Measured before listening starts, so the first layout pass already uses the offset.
        updateKeyboardOffset();
        if (startNow) {
            start();
        }
    }

    // Default-arguments bridge: bit 4 defaults the listener to null, bit 8 defaults startNow to true.
    public KeyboardPaddingHelper(FragmentActivity activity, View contentView, OnKeyboardOpenListener listener, boolean startNow, int mask) {
        this(activity, contentView, (mask & 4) != 0 ? null : listener, (mask & 8) != 0 ? true : startNow);
    }

    private static final void updatePadding(KeyboardPaddingHelper helper) {
        Intrinsics.checkNotNullParameter(helper, "this$0");
        android.graphics.Rect rect = new android.graphics.Rect();
        helper.decorView.getWindowVisibleDisplayFrame(rect);
        // Example: screen height 2000 and visible bottom 1200 give a gap of 800; with an offset of
        // 100 the padding becomes 900.
        int i = ScreenUtils.getScreenHeight((android.content.Context) helper.activity) - rect.bottom;
        // A negative gap means the visible frame reaches below the reported screen height, for
        // example 2100 against 2000, and that 100 is kept as the offset.
        if (i < 0) {
            helper.keyboardOffset = Math.abs(i);
        }
        if (i > 0) {
            // Compares against the gap plus the stored offset, matching what is set, so the
            // listener fires only when the padding changes.
            if (helper.contentView.getPaddingBottom() != i + helper.keyboardOffset) {
                helper.contentView.setPadding(0, 0, 0, i + helper.keyboardOffset);
                OnKeyboardOpenListener listener = helper.listener;
                if (listener != null) {
                    listener.onKeyboardOpen();
                }
            }
        } else if (helper.contentView.getPaddingBottom() != 0) {
            helper.contentView.setPadding(0, 0, 0, 0);
        }
    }

    public final void start() {
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
    }

    /**
     * Removal needs the same listener instance that start added, which is why it is kept in a
     * field.
     */
    public final void stop() {
        this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
    }

    private final void updateKeyboardOffset() {
        android.graphics.Rect rect = new android.graphics.Rect();
        this.decorView.getWindowVisibleDisplayFrame(rect);
        int i = ScreenUtils.getScreenHeight((android.content.Context) this.activity) - rect.bottom;
        if (i < 0) {
            this.keyboardOffset = Math.abs(i);
        }
    }

    public interface OnKeyboardOpenListener {
        void onKeyboardOpen();
    }

    public static void onGlobalLayout(KeyboardPaddingHelper helper) {
        KeyboardPaddingHelper.updatePadding(helper);
    }
}
