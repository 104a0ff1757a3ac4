/*
 * A GifView that keeps a GPHMediaActionsView in step with the media it shows: each onMediaChanged
 * call hands the current getMedia() to that actions view. The constructor builds a default actions
 * view with an empty actions array, and setMediaActionsView swaps in another one that later media
 * changes go to.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.giphy.sdk.ui.views.GPHActions;
import com.giphy.sdk.ui.views.GPHMediaActionsView;
import com.giphy.sdk.ui.views.GifView;

import kotlin.jvm.internal.Intrinsics;

public final class Dream11GPHMediaView extends GifView {
    private GPHMediaActionsView mediaActionsView;

    public final void setMediaActionsView(GPHMediaActionsView gPHMediaActionsView) {
        Intrinsics.checkNotNullParameter(gPHMediaActionsView, "<set-?>");
        this.mediaActionsView = gPHMediaActionsView;
    }

    @Override
    public void onMediaChanged() {
        this.mediaActionsView.setMedia(getMedia());
    }

    public Dream11GPHMediaView(Context context) {
        this(context, null, 0, 6);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public Dream11GPHMediaView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Bits set in the mask replace the matching arguments with their defaults.
    public Dream11GPHMediaView(Context context, AttributeSet attributeSet, int n, int mask) {
        // For example, the one-argument constructor passes mask 6, so bits 2 and 4 are both set
        // and the call becomes (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : n);
    }

    public Dream11GPHMediaView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        Intrinsics.checkNotNullParameter(context, "context");
        this.mediaActionsView = new GPHMediaActionsView(context, new GPHActions[0]);
    }

}
