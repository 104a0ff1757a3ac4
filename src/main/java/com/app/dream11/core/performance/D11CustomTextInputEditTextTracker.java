/*
 * An edit text that makes one PerformanceTracker call on every onDraw, passing its description
 * label, load instance id, source and event name. It registers itself with that tracker and
 * answers isTrackingEnabled from enableTracker. Unlike the two layout trackers, it has no exposure
 * report.
 */
package com.app.dream11.core.performance;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.dream11.ui.CustomTextInputEditText;

import o.PerformanceLabelSetter;
import o.PerformanceTracker;
import o.Preconditions;

public final class D11CustomTextInputEditTextTracker extends CustomTextInputEditText implements PerformanceTracker.PerformanceTrackable, PerformanceLabelSetter {
    private boolean enableTracker;
    private PerformanceTracker performanceTracker;
    private String eventName = "";
    private String source = "";
    private String loadInstanceId = "";
    private String performanceDescriptionLabel = "";

    @Override // o.PerformanceTracker.PerformanceTrackable
    public boolean isTrackingEnabled() {
        return this.enableTracker;
    }

    /**
     * Leaves performanceTracker null, so onDraw throws for a view built this way.
     */
    public D11CustomTextInputEditTextTracker(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public D11CustomTextInputEditTextTracker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // The tracker is created and this view registered with it before any draw can happen.
        this.performanceTracker = new PerformanceTracker();
        this.performanceTracker.register(this);
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The uninitialized-property exception can only fire for views built with the one-argument
        // constructor.
        PerformanceTracker performanceTracker = this.performanceTracker;
        if (performanceTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("d11PerformanceTracker");
        }
        performanceTracker.track(this.performanceDescriptionLabel, this.loadInstanceId, this.source, this.eventName);
    }

    /**
     * Stores the label that every later draw passes to the tracker.
     */
    @Override // o.PerformanceLabelSetter
    public void setPerformanceDescriptionLabel(String str) {
        Intrinsics.checkNotNullParameter(str, "desc");
        this.performanceDescriptionLabel = str;
    }
}
