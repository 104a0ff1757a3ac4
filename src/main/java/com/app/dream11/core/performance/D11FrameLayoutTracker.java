/*
 * A FrameLayout that reports exposure and performance events from its own draw pass. Both
 * constructors create an ExposureTracker and a PerformanceTracker and register the view with the
 * latter. The attribute constructor also loads the exposure tracker from the
 * PerformanceTrackerViewAttr styled attributes. Each draw fires exposure tracking once, when the
 * exposure tracker has a non-blank current item id, then stays quiet until shouldTrack is set
 * again by onAttachedToWindow or setFlag(true). Every draw also passes the description label,
 * extra info, screen and event names to the performance tracker.
 */
package com.app.dream11.core.performance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import o.ExposureTracker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import o.PerformanceLabelSetter;
import o.PerformanceTracker;
import common.R;

public final class D11FrameLayoutTracker extends FrameLayout implements PerformanceTracker.PerformanceTrackable, PerformanceLabelSetter {
    private ExposureTracker exposureTracker;
    /**
     * Starts true, so the first draw that has a usable item id reports exposure.
     */
    private boolean shouldTrack = true;
    private PerformanceTracker performanceTracker;
    private String screenName = "";
    private String eventName = "";
    private String extraInfo = "";
    /**
     * Set through setPerformanceDescriptionLabel and sent as the first argument of every
     * performance track call.
     */
    private String descriptionLabel = "";
    /**
     * Returned by isTrackingEnabled; it keeps its default of false unless assigned elsewhere.
     */
    private boolean trackingEnabled;
    
    public D11FrameLayoutTracker(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.exposureTracker = new ExposureTracker();
        (this.performanceTracker = new PerformanceTracker()).register(this);
        // ViewGroups skip onDraw by default, so without this neither tracker would ever run.
        this.setWillNotDraw(false);
    }
    
    public D11FrameLayoutTracker(final Context context, final AttributeSet set) {
        super(context, set);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(set, "attr");
        // Creates the trackers, as the single-argument constructor also does.
        this.exposureTracker = new ExposureTracker();
        (this.performanceTracker = new PerformanceTracker()).register(this);
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, R.styleable.PerformanceTrackerViewAttr);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…rformanceTrackerViewAttr)");
        final ExposureTracker exposureTracker = this.exposureTracker;
        if (exposureTracker != null) {
            // Lets layout XML attributes configure the exposure tracker before its first draw.
            exposureTracker.load(obtainStyledAttributes);
        }
        this.setWillNotDraw(false);
    }
    
    /**
     * Passing false suppresses exposure tracking until the next attach, and passing true re-arms
     * it for the next draw.
     */
    public final void setFlag(final boolean shouldTrack) {
        this.shouldTrack = shouldTrack;
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-arms exposure tracking on every attach, so a view that is detached and attached again
        // reports once more.
        this.shouldTrack = true;
    }
    
    @Override
    protected void onDraw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        super.onDraw(canvas);
        if (this.shouldTrack) {
            final ExposureTracker exposureTracker = this.exposureTracker;
            String exposureKey;
            int n;
            // n becomes 1 only if the tracker exists and its item id is non-null and not blank;
            // for example, an id of "   " counts as blank and gives 0.
            if ((exposureTracker != null) && ((exposureKey = exposureTracker.getCurrentItemId()) != null) && !StringsKt.isBlank((CharSequence)exposureKey)) {
                n = 1;
            }
            else {
                n = 0;
            }
            if (n != 0) {
                final ExposureTracker exposureTracker2 = this.exposureTracker;
                if (exposureTracker2 != null) {
                    exposureTracker2.track();
                }
                // Cleared only after a real track call, so draws that happen before an item id
                // exists keep retrying.
                this.shouldTrack = false;
            }
        }
        PerformanceTracker performanceTracker;
        if ((performanceTracker = this.performanceTracker) == null) {
            // This call throws, so the null assignment after it never runs; both constructors set
            // the field.
            Intrinsics.throwUninitializedProperty("d11PerformanceTracker");
            performanceTracker = null;
        }
        // Runs on every draw, whether or not exposure tracking fired.
        performanceTracker.track(this.descriptionLabel, this.extraInfo, this.screenName, this.eventName);
    }
    
    @Override
    public boolean isTrackingEnabled() {
        return this.trackingEnabled;
    }
    
    @Override
    public void setPerformanceDescriptionLabel(final String descriptionLabel) {
        Intrinsics.checkNotNullParameter(descriptionLabel, "desc");
        this.descriptionLabel = descriptionLabel;
    }
}
