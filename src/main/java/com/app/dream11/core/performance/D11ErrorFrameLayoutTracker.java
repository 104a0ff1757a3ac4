/*
 * A D11ErrorFrameLayout that sends the same two kinds of draw-time telemetry as the constraint
 * layout tracker. It makes a one-time exposure report per window attach, configured from XML
 * attributes, and a performance call on every draw. From code it can be configured only through
 * setFlag and the label setter. Its load instance id, source and event name keep their initial
 * values because nothing in the class assigns them.
 */
package com.app.dream11.core.performance;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.app.dream11.core.ui.D11ErrorFrameLayout;

import o.ExposureTracker;
import o.PerformanceLabelSetter;
import o.PerformanceTracker;
import o.Preconditions;
import com.app.dream11Pro.R;
import o.TextUtil;

public final class D11ErrorFrameLayoutTracker extends D11ErrorFrameLayout implements PerformanceTracker.PerformanceTrackable, PerformanceLabelSetter {
    private boolean enableTracker;
    private ExposureTracker exposureTracker;
    private PerformanceTracker performanceTracker;
    /**
     * Arms the one-time exposure report. It is cleared after a report and re-armed on attach or by
     * setFlag.
     */
    private boolean shouldTrack = true;
    private String eventName = "";
    private String source = "";
    private String loadInstanceId = "";
    private String performanceDescriptionLabel = "";

    public final void setFlag(boolean z) {
        this.shouldTrack = z;
    }

    /**
     * Creates no trackers, so onDraw throws for a view built this way because performanceTracker
     * stays null.
     */
    public D11ErrorFrameLayoutTracker(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public D11ErrorFrameLayoutTracker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attr");
        // The trackers are created and the view registered before the attributes are loaded into
        // the exposure tracker.
        this.exposureTracker = new ExposureTracker();
        this.performanceTracker = new PerformanceTracker();
        this.performanceTracker.register(this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.PerformanceTrackerViewAttr);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…rformanceTrackerViewAttr)");
        ExposureTracker exposureTracker = this.exposureTracker;
        if (exposureTracker != null) {
            exposureTracker.load(obtainStyledAttributes);
        }
        // Clears the skip-drawing flag so onDraw runs; both tracking paths depend on it.
        setWillNotDraw(false);
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-arms exposure, so a view that is detached and then attached again reports once more.
        this.shouldTrack = true;
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        super.onDraw(canvas);
        // Exposure is reported once per attach, and only when a label is configured
        if (this.shouldTrack) {
            // Example: while the exposure id is null or blank, shouldTrack stays true and each
            // draw retries. The first draw with a non-blank id reports, and later draws skip until
            // the next attach.
            boolean z = false;
            ExposureTracker exposureTracker = this.exposureTracker;
            if (exposureTracker != null) {
                String label = exposureTracker.getCurrentItemId();
                if (!(label == null || TextUtil.isBlank(label))) {
                    z = true;
                }
            }
            if (z) {
                ExposureTracker exposureTracker2 = this.exposureTracker;
                if (exposureTracker2 != null) {
                    exposureTracker2.track();
                }
                this.shouldTrack = false;
            }
        }
        // Runs on every draw, whether or not an exposure report was made.
        PerformanceTracker performanceTracker = this.performanceTracker;
        if (performanceTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("d11PerformanceTracker");
        }
        performanceTracker.track(this.performanceDescriptionLabel, this.loadInstanceId, this.source, this.eventName);
    }

    @Override // o.PerformanceTracker.PerformanceTrackable
    public boolean isTrackingEnabled() {
        return this.enableTracker;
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
