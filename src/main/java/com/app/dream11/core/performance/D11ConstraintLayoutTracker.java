/*
 * A ConstraintLayout that sends two kinds of telemetry from onDraw. The first is a one-time
 * exposure report per window attach through ExposureTracker, which reads its settings from XML
 * attributes. The second is a PerformanceTracker call on every draw, carrying the description
 * label, load instance id, source and event name. Those strings start empty and are set through
 * the setters, the data-binding adapters or PerformanceLabelSetter. The view registers itself with
 * its PerformanceTracker and answers isTrackingEnabled from enableTracker.
 */
package com.app.dream11.core.performance;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

import o.ExposureTracker;
import o.PerformanceLabelSetter;
import o.PerformanceTracker;
import o.Preconditions;
import com.app.dream11Pro.R;
import o.TextUtil;

public final class D11ConstraintLayoutTracker extends ConstraintLayout implements PerformanceTracker.PerformanceTrackable, PerformanceLabelSetter {
    private boolean enableTracker;
    private ExposureTracker exposureTracker;
    private PerformanceTracker performanceTracker;
    /**
     * Arms the one-time exposure report. It is cleared after a report and set again on attach or
     * by setFlag.
     */
    private boolean shouldTrack = true;
    private String eventName = "";
    private String source = "";
    private String loadInstanceId = "";
    private String performanceDescriptionLabel = "";

    /**
     * true re-arms the exposure report and false suppresses it, in either case until the next
     * attach resets the flag.
     */
    public final void setFlag(boolean z) {
        this.shouldTrack = z;
    }

    public final void setEventName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.eventName = str;
    }

    public final void setSource(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.source = str;
    }

    public final void setLoadInstanceId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.loadInstanceId = str;
    }

    public final void setEnableTracker(boolean z) {
        this.enableTracker = z;
    }

    /**
     * Leaves both trackers null, and onDraw throws when performanceTracker is null; only the
     * attribute constructor below sets them up.
     */
    public D11ConstraintLayoutTracker(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public D11ConstraintLayoutTracker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attr");
        // Both trackers must exist before the attributes are loaded into the exposure tracker, and
        // registration links this view to its performance tracker.
        this.exposureTracker = new ExposureTracker();
        this.performanceTracker = new PerformanceTracker();
        this.performanceTracker.register(this);
        // Reads the PerformanceTrackerViewAttr styleable from the inflation attributes;
        // exposureTracker.load takes its settings from this array.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.PerformanceTrackerViewAttr);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…rformanceTrackerViewAttr)");
        ExposureTracker exposureTracker = this.exposureTracker;
        if (exposureTracker != null) {
            exposureTracker.load(obtainStyledAttributes);
        }
        // ViewGroups skip onDraw by default. Clearing this flag makes onDraw run, and both
        // tracking paths depend on it.
        setWillNotDraw(false);
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-arms the exposure report, so a view that is detached and then attached again reports
        // once more.
        this.shouldTrack = true;
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        super.onDraw(canvas);
        // Exposure is reported once per attach, and only when a label is configured
        if (this.shouldTrack) {
            // Example: the first draw after attach finds a blank id, so shouldTrack stays true and
            // the next draw tries again. Once the id is, say, "card_1", track runs and later draws
            // skip until the next attach.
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
        // Runs on every draw, whatever the exposure state. The null check throws, so track is
        // never reached with a null tracker.
        PerformanceTracker performanceTracker = this.performanceTracker;
        if (performanceTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("d11PerformanceTracker");
        }
        performanceTracker.track(this.performanceDescriptionLabel, this.loadInstanceId, this.source, this.eventName);
    }

    /**
     * Returned to the PerformanceTracker this view registered with; it is false until
     * enableTracker is set, for example through the enableTracker binding.
     */
    @Override // o.PerformanceTracker.PerformanceTrackable
    public boolean isTrackingEnabled() {
        return this.enableTracker;
    }

    @Override // o.PerformanceLabelSetter
    public void setPerformanceDescriptionLabel(String str) {
        Intrinsics.checkNotNullParameter(str, "desc");
        this.performanceDescriptionLabel = str;
    }

    /**
     * These outer adapters delegate to Bindings, so both use the same null handling.
     */
    @BindingAdapter({"loadInstanceId"})
    public static final void loadInstanceIdAdapter(D11ConstraintLayoutTracker d11ConstraintLayoutTracker, String str) {
        Bindings.bindLoadInstanceId(d11ConstraintLayoutTracker, str);
    }

    @BindingAdapter({"eventName"})
    public static final void eventNameAdapter(D11ConstraintLayoutTracker d11ConstraintLayoutTracker, String str) {
        Bindings.bindEventName(d11ConstraintLayoutTracker, str);
    }

    @BindingAdapter({"enableTracker"})
    public static final void enableTrackerAdapter(D11ConstraintLayoutTracker d11ConstraintLayoutTracker, boolean z) {
        Bindings.bindEnableTracker(d11ConstraintLayoutTracker, z);
    }

    @BindingAdapter({"source"})
    public static final void sourceAdapter(D11ConstraintLayoutTracker d11ConstraintLayoutTracker, String str) {
        Bindings.bindSource(d11ConstraintLayoutTracker, str);
    }

    public static final class Bindings {
        /**
         * The boolean is applied as given; there is no null case here, unlike the string bindings
         * below.
         */
        @BindingAdapter({"enableTracker"})
        public static void bindEnableTracker(D11ConstraintLayoutTracker d11ConstraintLayoutTracker, boolean z) {
            Intrinsics.checkNotNullParameter(d11ConstraintLayoutTracker, "view");
            d11ConstraintLayoutTracker.setEnableTracker(z);
        }

        @BindingAdapter({"loadInstanceId"})
        public static void bindLoadInstanceId(D11ConstraintLayoutTracker d11ConstraintLayoutTracker, String str) {
            Intrinsics.checkNotNullParameter(d11ConstraintLayoutTracker, "view");
            // A null binding value leaves the previous string in place, which is initially empty.
            if (str != null) {
                d11ConstraintLayoutTracker.setLoadInstanceId(str);
            }
        }

        @BindingAdapter({"source"})
        public static void bindSource(D11ConstraintLayoutTracker d11ConstraintLayoutTracker, String str) {
            Intrinsics.checkNotNullParameter(d11ConstraintLayoutTracker, "view");
            if (str != null) {
                d11ConstraintLayoutTracker.setSource(str);
            }
        }

        @BindingAdapter({"eventName"})
        public static void bindEventName(D11ConstraintLayoutTracker d11ConstraintLayoutTracker, String str) {
            Intrinsics.checkNotNullParameter(d11ConstraintLayoutTracker, "view");
            if (str != null) {
                d11ConstraintLayoutTracker.setEventName(str);
            }
        }
    }
}
