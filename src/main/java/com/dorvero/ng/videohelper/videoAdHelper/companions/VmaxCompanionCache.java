/*
 * Turns one companion ad into a ready view. setCompanion must come first, since every other method
 * reads the companion. cache then builds a web view inside a frame, stores the frame as the ad
 * view and calls the listener. notifyCreativeViewTrackers follows once the view is on screen.
 * Width and height are read straight from the companion.
 */
package com.dorvero.ng.videohelper.videoAdHelper.companions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dorvero.ng.internal.VmaxCtaHandler;
import com.dorvero.ng.utilities.NetworkUtil;
import com.dorvero.ng.vasthelper.model.Companion;
import com.dorvero.ng.vasthelper.model.TrackingEvent;

/**
 * The view of one companion ad, built from its resource (HTML, an iframe url or a static image
 * url) in a web view; a tap opens its click-through. Its size is the companion's, in dp (-1: fill
 * the receiver).
 */
public final class VmaxCompanionCache {
    private final Context context;
    private Companion companion;
    /**
     * Null until cache runs.
     */
    private ViewGroup adView;

    /** Told once the companion's view is built. */
    public interface IVmaxCompanionCache {
        void companionCached(VmaxCompanionCache vmaxCompanionCache);
    }

    public VmaxCompanionCache(Context context) {
        this.context = context;
    }

    public void setCompanion(Companion companion) {
        this.companion = companion;
    }

    public ViewGroup getAdView() {
        return adView;
    }

    public int getWidth() {
        return companion.width;
    }

    public int getHeight() {
        return companion.height;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void cache(IVmaxCompanionCache listener) {
        WebView webView = new WebView(context);
        // Resource order is HTML first, then an iframe url, then a static image; with none of them
        // the web view stays blank.
        if (!TextUtils.isEmpty(companion.hTMLResource)) {
            webView.loadDataWithBaseURL(null, companion.hTMLResource, "text/html", "UTF-8", null);
        } else if (!TextUtils.isEmpty(companion.iFrameResourceURL)) {
            webView.loadUrl(companion.iFrameResourceURL.trim());
        } else if (!TextUtils.isEmpty(companion.staticResourceURL)) {
            // The image is wrapped in a page with no margin that stretches it to the web view's
            // full size.
            String image = "<html><body style=\"margin:0\"><img style=\"width:100%;height:100%\" src=\""
                    + companion.staticResourceURL.trim() + "\"/></body></html>";
            webView.loadDataWithBaseURL(null, image, "text/html", "UTF-8", null);
        }
        // Returning false lets the web view still handle the touch itself. Every finger lift opens
        // the click-through, when there is one.
        webView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && !TextUtils.isEmpty(companion.companionClickThrough)) {
                VmaxCtaHandler.performClick(context, companion.companionClickThrough.trim());
            }
            return false;
        });
        FrameLayout container = new FrameLayout(context);
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adView = container;
        // Called at once, while the web view may still be loading its page.
        listener.companionCached(this);
    }

    /** The companion is on screen: its creativeView urls are hit. */
    public void notifyCreativeViewTrackers() {
        // Each call hits every matching url again, and the match ignores case.
        for (TrackingEvent event : companion.trackingEvents) {
            if ("creativeView".equalsIgnoreCase(event.getEvent())) {
                NetworkUtil.hitUrl(event.getTrackingUrl());
            }
        }
    }
}
