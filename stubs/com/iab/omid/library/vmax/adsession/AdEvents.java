// Stand-in for the Open Measurement (OM) SDK build the ad SDK ships (com.iab.omid.library.vmax; not served).
// A session's loaded and impression events, each once, owned by native code.
package com.iab.omid.library.vmax.adsession;

import com.iab.omid.library.vmax.adsession.media.VastProperties;

/**
 * Loaded and impression events are only recorded as flags here; the OM SDK also sends each one to
 * the session's measurement scripts.
 */
public final class AdEvents {
    private final AdSession adSession;
    private boolean loaded;
    private boolean impression;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        if (adSession == null) throw new IllegalArgumentException("AdSession is null");
        if (adSession.hasAdEvents) throw new IllegalStateException("AdEvents already exists for AdSession");
        if (adSession.isFinished()) throw new IllegalStateException("AdSession is finished");
        adSession.hasAdEvents = true;
        return new AdEvents(adSession);
    }

    public void loaded() {
        loaded(null);
    }

    /**
     * The VAST properties are dropped here. The OM SDK passes them to its measurement scripts with
     * the loaded event.
     */
    public void loaded(VastProperties vastProperties) {
        adSession.checkRunning();
        if (loaded) throw new IllegalStateException("Loaded event can only be sent once");
        loaded = true;
    }

    public void impressionOccurred() {
        adSession.checkRunning();
        if (adSession.configuration.impressionOwner != Owner.NATIVE) throw new IllegalStateException("Impression is not owned by native");
        if (impression) throw new IllegalStateException("Impression can only be sent once");
        impression = true;
    }
}
