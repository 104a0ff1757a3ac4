// Stand-in for the Open Measurement (OM) SDK build the ad SDK ships (com.iab.omid.library.vmax; not served).
// A video session's playback events; each is taken only while its session runs, and the
// volume given must lie between 0 and 1.
package com.iab.omid.library.vmax.adsession.media;

import com.iab.omid.library.vmax.adsession.AdSession;

/**
 * Events are only checked here, not reported; the OM SDK sends each to the session's measurement
 * scripts. The OM SDK also refuses a second MediaEvents for one session, which createMediaEvents
 * allows here.
 */
public final class MediaEvents {
    private final AdSession adSession;
    private boolean started;

    private MediaEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static MediaEvents createMediaEvents(AdSession adSession) {
        if (adSession == null) throw new IllegalArgumentException("AdSession is null");
        if (adSession.isStarted()) throw new IllegalStateException("MediaEvents must be created before the AdSession starts");
        return new MediaEvents(adSession);
    }

    public void start(float duration, float mediaPlayerVolume) {
        if (duration <= 0) throw new IllegalArgumentException("Invalid Media duration");
        checkVolume(mediaPlayerVolume);
        running();
        started = true;
    }

    public void firstQuartile() {
        playing();
    }

    public void midpoint() {
        playing();
    }

    public void thirdQuartile() {
        playing();
    }

    public void complete() {
        playing();
    }

    public void pause() {
        playing();
    }

    public void resume() {
        playing();
    }

    public void skipped() {
        playing();
    }

    public void volumeChange(float mediaPlayerVolume) {
        checkVolume(mediaPlayerVolume);
        running();
    }

    public void playerStateChange(PlayerState playerState) {
        if (playerState == null) throw new IllegalArgumentException("PlayerState is null");
        running();
    }

    public void adUserInteraction(InteractionType interactionType) {
        if (interactionType == null) throw new IllegalArgumentException("InteractionType is null");
        running();
    }

    private void playing() {
        running();
        if (!started) throw new IllegalStateException("Media has not started");
    }

    private void running() {
        if (!adSession.isStarted()) throw new IllegalStateException("AdSession is not started");
        if (adSession.isFinished()) throw new IllegalStateException("AdSession is finished");
    }

    private static void checkVolume(float volume) {
        if (volume < 0 || volume > 1) throw new IllegalArgumentException("Invalid Media volume");
    }
}
