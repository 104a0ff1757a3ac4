/*
 * Lays out a horizontal, centred row of pulsing dots and staggers their animations so the pulse
 * appears to move along the row. The constructor reads count, colour and size from XML attributes
 * and builds the dots; startAnimation and stopAnimation then drive every dot together. The attach,
 * detach, visibility and window-focus callbacks call those two methods. shouldRestartAnimation
 * carries the running state across a detach so the row resumes when it is reattached.
 */
package com.garmeza.design.button.loadingbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.app.dream11Pro.R;
import o.DisplayMetricsExtensionsKt;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DottedLoadingView extends LinearLayout {
    private int dotsCount;
    private final ArrayList<DotView> dots;
    private boolean shouldRestartAnimation;
    private long dotDelay;
    private final long animationDuration;

    public DottedLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.dotsCount = 3;
        this.dots = (new ArrayList<>());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Both timings are fixed here from the default count of 3, before the attribute is read:
        // 200 × 3 = 600 ms per cycle and 600 / 3 = 200 ms between dots, whatever count the layout
        // sets.
        this.animationDuration = 200L * (long) this.dotsCount;
        this.dotDelay = this.animationDuration / (long) this.dotsCount;
        this.setElevation(0.0F);
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DottedLoadingView, 0, 0);

        try {
            // Capped at 10, so a larger value in XML still yields 10 dots.
            this.dotsCount = RangesKt.coerceAtMost(styledAttributes.getInt(R.styleable.DottedLoadingView_dotsCount, 3), 10);
            int color = styledAttributes.getColor(R.styleable.DottedLoadingView_dotsColor, ContextCompat.getColor(context, R.color.d11_color_bg__positiveMedium));
            int dotSize = styledAttributes.getInt(R.styleable.DottedLoadingView_dotSize, DottedLoadingView.DotSize.MEDIUM.getValue());
            // The size attribute is used as an index into DotSize, so only 0 (SMALL) or 1 (MEDIUM)
            // works; any other value makes the array lookup throw, and the finally block still
            // recycles.
            this.createDots(color, DottedLoadingView.DotSize.values()[dotSize]);
        } finally {
            styledAttributes.recycle();
        }

    }

    private final void createDots(int color, DottedLoadingView.DotSize size) {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        this.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.loading_button_selector));
        int i = 0;

        for (int count = this.dotsCount; i < count; ++i) {
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "this.context");
            // MEDIUM passes 6 to dpToPx and SMALL passes 4; the result is rounded to a whole pixel
            // value.
            float radius = Math.round(DisplayMetricsExtensionsKt.dpToPx(size == DottedLoadingView.DotSize.MEDIUM ? 6 : 4));
            DotView dot = new DotView(context, radius, color);
            this.dots.add(dot);
            this.addView(dot);
        }

        Iterator<DotView> iterator = this.dots.iterator();

        while (iterator.hasNext()) {
            DotView dot = iterator.next();
            dot.createAnimations(this.animationDuration);
        }

    }

    public final void startAnimation() {
        try {
            long delay = 0L;

            DotView dot;
            // each dot starts dotDelay later than the previous one
            for (Iterator<DotView> iterator = this.dots.iterator(); iterator.hasNext(); delay += this.dotDelay) {
                dot = iterator.next();
                // Each dot reads the clock anew, so with 3 dots the starts fall at roughly now,
                // +200 and +400 ms.
                dot.start(AnimationUtils.currentAnimationTimeMillis() + delay);
            }

            this.shouldRestartAnimation = true;
        } catch (Exception e) {
        }

    }

    public final void stopAnimation() {
        try {
            Iterator<DotView> iterator = this.dots.iterator();

            while (iterator.hasNext()) {
                DotView dot = iterator.next();
                dot.cancelAndReset();
            }
        } catch (Exception e) {
        }

    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.shouldRestartAnimation) {
            this.startAnimation();
            this.shouldRestartAnimation = false;
        }
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DotView dotView = (DotView) CollectionsKt.firstOrNull((List) this.dots);
        // Only the first dot is checked, since all dots are started and stopped together; with no
        // dots the flag becomes false.
        this.shouldRestartAnimation = dotView != null ? dotView.isStarted() : false;
        this.stopAnimation();
    }

    protected void onVisibilityChanged(View changedView, int visibility) {
        Intrinsics.checkNotNullParameter(changedView, "changedView");
        super.onVisibilityChanged(changedView, visibility);
        // 0 is View.VISIBLE; any other visibility stops the dots.
        if (visibility == 0) {
            this.startAnimation();
        } else {
            this.stopAnimation();
        }

    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            this.startAnimation();
        } else {
            this.stopAnimation();
        }

    }

    public enum DotSize {
        SMALL(0),
        MEDIUM(1);

        private final int value;

        DotSize(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }
}
