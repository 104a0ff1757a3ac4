package com.dorvero.ng.interfaces;

/** A video ad's media events (the VAST tracking events), for the app. */
public interface VmaxMediaAdEventListener {
    void onStart();

    void onImpression();

    void onFirstQuartile();

    void onMidPoint();

    void onThirdQuartile();

    void onComplete();

    void onSkippableStateChange();

    void onAdSkipped(long skippedAt);

    void onClose();

    void onPause();

    void onResume();

    void onMute(float muteVolume);

    void onUnmute(float prevMuteVolume);

    void VolumeLevel(float volumeLevel);

    void onFullscreen();

    void onExitFullscreen();
}
