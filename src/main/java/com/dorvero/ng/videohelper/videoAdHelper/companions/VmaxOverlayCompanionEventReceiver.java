/*
 * Shows a companion's view inside a container supplied by an IVmaxOverlayCompanion listener. It is
 * built with the slot ids it accepts, and register adds it to the shared registry so the handler
 * can match it. doShow fetches the container on first use, sizes the cached view, replaces the
 * container's contents and fires creative-view trackers once the view is at least half visible.
 * doClose removes that view, while pause, resume and update do nothing.
 */
package com.dorvero.ng.videohelper.videoAdHelper.companions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.dorvero.ng.utilities.Utility;
import com.dorvero.ng.utilities.VmaxLogger;

import java.util.Arrays;

public final class VmaxOverlayCompanionEventReceiver extends VmaxCompanionEventReceiver {
    private final Context context;
    private final String[] adSlotId;
    private ViewGroup adContainer;
    private ViewGroup adView;
    private IVmaxOverlayCompanion overlayCompanionListener;

    public VmaxOverlayCompanionEventReceiver(Context context, String[] adSlotId) {
        super();


        this.context = context;
        this.adSlotId = adSlotId;


        // Hands the base class a copy of the slot-id array, so later changes to the caller's array
        // do not affect the registered ids.
        addSlotId(Arrays.copyOf(this.adSlotId, this.adSlotId.length));
    }

    @Override
    public void doClose(String reason) {
        // Any exception is swallowed, including the case where adContainer is still null because
        // doShow never found a container.
        try {
            adContainer.removeView(adView);
        } catch (Exception ignored) {
        }

    }

    @Override
    public void doPause() {

    }

    @Override
    public void doResume() {

    }

    /**
     * The container is fetched once and then kept in adContainer, so changing the listener
     * afterwards does not move the companion. If no listener is set yet, the call returns without
     * showing, and a later call can try again.
     */
    @Override
    public void doShow(VmaxCompanionCache companionCache) {
        VmaxLogger.Companion.showDebugLog("VmaxSyncCompanionEventReceiver :: doShow() " + getCompanionCache());

        if (companionCache == null) {
            return;
        }
        if (adContainer == null) {
            if (overlayCompanionListener != null) {
                adContainer = overlayCompanionListener.getContainer();
            } else {
                return;
            }
        }
        if (adContainer == null) {
            VmaxLogger.Companion.showErrorLog("Companion container is Null");
            return;
        }
        adView = companionCache.getAdView();

        RelativeLayout.LayoutParams layoutParam;
        int width;
        int height;

        // A size of -1 means fill the parent. Any other value is taken as dp and converted to
        // pixels. The same rule applies to height below.
        if (getCompanionCache().getWidth() == -1) {
            width = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            width = Utility.convertDpToPixel(getCompanionCache().getWidth());
        }

        if (getCompanionCache().getHeight() == -1) {
            height = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            height = Utility.convertDpToPixel(getCompanionCache().getHeight());
        }

        VmaxLogger.Companion.showDebugLog("VmaxSyncCompanionEventReceiver :: width " + width);
        VmaxLogger.Companion.showErrorLog("VmaxSyncCompanionEventReceiver :: height " + height);

        layoutParam = new RelativeLayout.LayoutParams(width, height);
        layoutParam.addRule(RelativeLayout.END_OF);
        layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Removes earlier children so the container holds only this companion's view.
        adContainer.removeAllViews();

        // Fire creative view trackers once the companion is at least half visible
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (adView.getVisibility() == View.VISIBLE) {
                    if (Utility.getVisiblePercent(adView) >= 50) {
                        // The listener removes itself once the threshold is met, so trackers fire
                        // once per show. If the view never reaches 50 percent, the listener stays
                        // attached.
                        adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        VmaxLogger.Companion.showDebugLog("Vmax Companion rendered");
                        getCompanionCache().notifyCreativeViewTrackers();
                    }
                }
            }
        });

        adContainer.addView(adView, layoutParam);

    }


    @Override
    public void doUpdate(String adcontent) {

    }

    /**
     * Hides or shows the whole container, not just the ad view. Both do nothing until doShow has
     * fetched a container.
     */
    public void hideOverlayCompanion() {
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }

    }

    public void register() {
        VmaxCompanionRegistry.Companion.getInstance().register(this);
    }

    public void setOverlayCompanionContainerListener(IVmaxOverlayCompanion overlayCompanionListener) {
        this.overlayCompanionListener = overlayCompanionListener;
    }

    public void showOverlayCompanion() {
        if (adContainer != null) {
            adContainer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Supplies the ViewGroup that doShow adds the companion view to; it may return null, which
     * doShow logs and treats as no container.
     */
    public interface IVmaxOverlayCompanion {
        public ViewGroup getContainer();
    }
}
