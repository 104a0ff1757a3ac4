// Stand-in for the Open Measurement (OM) SDK build the ad SDK ships (com.iab.omid.library.vmax; not served).
// One measured ad: its view and friendly obstructions, started once and finished once; events
// (AdEvents, MediaEvents) are taken only while it runs.
package com.iab.omid.library.vmax.adsession;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdSession {
    final AdSessionConfiguration configuration;
    final AdSessionContext context;
    private View adView;
    private final Map<View, FriendlyObstructionPurpose> friendlyObstructions = new LinkedHashMap<>();
    private boolean started;
    private boolean finished;
    boolean hasAdEvents;
    boolean hasMediaEvents;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (configuration == null || context == null) throw new IllegalArgumentException("Configuration and context are required");
        return new AdSession(configuration, context);
    }

    public void registerAdView(View adView) {
        if (finished) return;
        if (adView == null) throw new IllegalArgumentException("AdView is null");
        this.adView = adView;
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        if (finished) return;
        if (view == null) throw new IllegalArgumentException("FriendlyObstruction is null");
        friendlyObstructions.put(view, purpose);
    }

    /**
     * Here start and finish only flip flags. In the OM SDK they also begin and end the scripts'
     * measurement of the registered ad view.
     */
    public void start() {
        if (started) return;
        started = true;
    }

    public void finish() {
        if (finished) return;
        finished = true;
        adView = null;
        friendlyObstructions.clear();
    }

    void checkRunning() {
        if (!started) throw new IllegalStateException("AdSession is not started");
        if (finished) throw new IllegalStateException("AdSession is finished");
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }
}
