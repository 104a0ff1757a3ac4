/*
 * A LottieAnimationView that installs its own failure listener from every constructor, so load
 * failures are routed to onLoadFailure. The caller's OnAnimationFailListener is held only through
 * a WeakReference, so the view does not keep it alive and it may be cleared once nothing else
 * references it.
 */
package com.app.dream11.ui.lottieview;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;

import common.OnAnimationFailListener;

public final class Dream11LottieAnimationView extends LottieAnimationView {
    private WeakReference<OnAnimationFailListener> listenerRef;

    public Dream11LottieAnimationView(Context context) {
        super(context);
        installFailureListener();
    }

    public Dream11LottieAnimationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        installFailureListener();
    }

    public Dream11LottieAnimationView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        installFailureListener();
    }

    public final void setOnAnimationFailListener(OnAnimationFailListener listener) {
        // Each call replaces the previous reference; the listener passed in is not otherwise
        // retained.
        this.listenerRef = new WeakReference<>(listener);
    }

    private final void installFailureListener() {
        // The lambda ignores the failure result and passes only this view to the static handler.
        setFailureListener(result -> onLoadFailure(this));
    }

    // Called when the animation fails to load; looks up the weakly held listener.
    private static final void onLoadFailure(Dream11LottieAnimationView dream11LottieAnimationView) {
        WeakReference<OnAnimationFailListener> weakReference = dream11LottieAnimationView.listenerRef;
        // The reference is null until setOnAnimationFailListener has been called at least once.
        if (weakReference != null) {
            weakReference.get();
        }
    }
}
