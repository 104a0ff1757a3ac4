/*
 * Fills four of MyPromotionView's fields with views found by id when constructed, and nulls them
 * in unbind. The binder keeps the target only so that unbind can reach it, and clearing it makes a
 * second unbind fail.
 */
package com.app.dream11.offer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.dream11.R;
import com.app.dream11.core.ui.D11ErrorFrameLayout;
import com.app.dream11.ui.LoopingViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * MyPromotionView's view binder, written by hand in the form ButterKnife's annotation processor
 * generates (it does not run in this build): ButterKnife.bind finds it by name and fills the
 * view's @BindView fields from the inflated v_offers.
 */
public class MyPromotionView_ViewBinding implements Unbinder {
    private MyPromotionView target;

    @UiThread
    public MyPromotionView_ViewBinding(MyPromotionView target) {
        // The view itself is the source, so the ids are looked up among its own children.
        this(target, target);
    }

    @UiThread
    public MyPromotionView_ViewBinding(MyPromotionView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is not found or the view has another type; the
        // quoted text names the field in that error.
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_frame_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", TabLayout.class);
        target.offersViewPager = Utils.findRequiredViewAsType(source, R.id.offers_view_pager, "field 'offersViewPager'", LoopingViewPager.class);
        target.d11ErrorFrameLayout = Utils.findRequiredViewAsType(source, R.id.d11_error_frame_layout, "field 'd11ErrorFrameLayout'", D11ErrorFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPromotionView target = this.target;
        // Null once unbind has run, so a second call throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the binder no longer holds the view.
        this.target = null;
        target.shimmerFrameLayout = null;
        target.pageIndicator = null;
        target.offersViewPager = null;
        target.d11ErrorFrameLayout = null;
    }
}
