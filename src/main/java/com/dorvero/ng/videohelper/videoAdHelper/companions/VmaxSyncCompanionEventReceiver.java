/*
 * Places a companion ad view into a host container when a synced companion is shown, and takes it
 * out again on close. The constructor gives the base class a copy of the slot ids, and register()
 * adds the receiver to the shared VmaxCompanionRegistry instance. doShow clears the container and
 * adds the cached ad view, sized from the companion cache. It fires the creative-view trackers
 * once that view is laid out visible and at least half on screen. Pause, resume and update do
 * nothing.
 */
package com.dorvero.ng.videohelper.videoAdHelper.companions;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.dorvero.ng.utilities.Utility;
import com.dorvero.ng.utilities.VmaxLogger;

import java.util.Arrays;

public final class VmaxSyncCompanionEventReceiver extends VmaxCompanionEventReceiver {
    private final String[] adSlotId;
    private final ViewGroup adContainer;
    private ViewGroup adView;
    private final Context context;

    /**
     * adSlotId must be non-null, because its length is read; the base class gets an Arrays.copyOf
     * copy, so later writes to the caller's array do not reach it.
     */
    public VmaxSyncCompanionEventReceiver(Context context, ViewGroup adContainer, String[] adSlotId) {
        super();
        this.context = context;
        this.adSlotId = adSlotId;
        this.adContainer = adContainer;
        addSlotId(Arrays.copyOf(adSlotId, adSlotId.length));
    }

    @Override // com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionEventReceiver
    public void doClose(String str) {
        try {
            ViewGroup viewGroup = this.adContainer;
            if (viewGroup != null) {
                viewGroup.removeView(this.adView);
            }
        } catch (Exception unused) {
        }
    }

    @Override // com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionEventReceiver
    public void doPause() {
    }

    @Override // com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionEventReceiver
    public void doResume() {
    }

    @Override // com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionEventReceiver
    public void doUpdate(String str) {
    }

    public final void register() {
        // When getInstance() returns null, nothing is registered.
        VmaxCompanionRegistry instance = VmaxCompanionRegistry.Companion.getInstance();
        if (instance != null) {
            instance.register(this);
        }
    }

    @Override // com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionEventReceiver
    public void doShow(VmaxCompanionCache vmaxCompanionCache) {
        VmaxLogger.Companion.showDebugLog("VmaxSyncCompanionEventReceiver :: doShow() " + getCompanionCache());
        if (vmaxCompanionCache != null) {
            this.adView = vmaxCompanionCache.getAdView();
            VmaxCompanionCache companionCache = getCompanionCache();
            int width = companionCache.getWidth();
            VmaxCompanionCache companionCache2 = getCompanionCache();
            int height = companionCache2.getHeight();
            int i = -1;
            // A size of -1 stays -1, which LayoutParams reads as MATCH_PARENT; any other value is
            // taken as dp and converted to pixels. For example, width -1 and height 250 give a
            // full-width view whose height is 250 dp in pixels.
            int convertDpToPixel = width == -1 ? -1 : Utility.convertDpToPixel(width);
            if (height != -1) {
                i = Utility.convertDpToPixel(height);
            }
            VmaxLogger.Companion.showDebugLog("VmaxSyncCompanionEventReceiver :: width " + convertDpToPixel);
            VmaxLogger.Companion.showErrorLog("VmaxSyncCompanionEventReceiver :: height " + i);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(convertDpToPixel, i);
            layoutParams.addRule(17);
            layoutParams.addRule(13);
            ViewGroup viewGroup = this.adContainer;
            if (viewGroup != null) {
                // The container is emptied first, so after addView it holds only this companion
                // and not one left from an earlier show.
                viewGroup.removeAllViews();
            }
            ViewGroup viewGroup2 = this.adContainer;
            if (viewGroup2 != null) {
                viewGroup2.setVisibility(0);
            }
            ViewGroup viewGroup3 = this.adView;
            // The listener is attached before addView, so it also sees the layout passes that
            // follow attaching. Each doShow call adds its own listener.
            viewGroup3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                public void onGlobalLayout() {
                    ViewGroup view = VmaxSyncCompanionEventReceiver.this.adView;
                    // Visibility 0 is View.VISIBLE. Layout passes where the view is hidden or less
                    // than 50% on screen are ignored, and the listener stays attached until both
                    // conditions hold.
                    if (view.getVisibility() == 0 && Utility.getVisiblePercent(VmaxSyncCompanionEventReceiver.this.adView) >= 50) {
                        ViewGroup view2 = VmaxSyncCompanionEventReceiver.this.adView;
                        // The listener removes itself before the trackers fire, so each listener
                        // reports the creative view once.
                        view2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        VmaxLogger.Companion.showDebugLog("Vmax Companion rendered");
                        VmaxCompanionCache companionCache = VmaxSyncCompanionEventReceiver.this.getCompanionCache();
                        companionCache.notifyCreativeViewTrackers();
                    }
                }
            });
            ViewGroup viewGroup4 = this.adContainer;
            if (viewGroup4 != null) {
                viewGroup4.addView(this.adView, layoutParams);
            }
        }
    }
}
