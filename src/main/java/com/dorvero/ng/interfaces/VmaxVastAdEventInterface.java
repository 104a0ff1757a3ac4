/*
 * Holds the app's media listener and an event tracker, set and read through the setters and
 * getTracker, and takes each playback step, user action and error as its own call.
 */
package com.dorvero.ng.interfaces;

import android.content.Context;
import android.view.View;

import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.internal.VmaxEventTracker;

import java.util.List;

/** The VAST events of one video ad, as its player reports them. */
public interface VmaxVastAdEventInterface {
    void setMediaAdEventListener(VmaxMediaAdEventListener mediaAdEventListener);

    void setTracker(VmaxEventTracker vastAdTracker);

    VmaxEventTracker getTracker();

    /**
     * Gives viewability the player's view together with the ad's skip offset and duration.
     */
    void setViewabilityAdDetails(View playerView, long skipOffSet, long duration);

    /**
     * Takes plain objects, unlike VmaxAd.addFriendlyObstructions, which takes a list of views.
     */
    void addFriendlyObstructions(List<Object> obstructionsList);

    void onRender();

    void onStart();

    void onFirstQuartile();

    void onMidPoint();

    void onThirdQuartile();

    void onComplete();

    void onSkippableStateChange();

    void onAdSkipped(long skipByUser);

    void onClose();

    void onPause();

    void onResume();

    void onMute(float mute);

    void onUnmute(float mute);

    void onVolumeChange(float mute);

    void onFullscreen();

    void onExitFullscreen();

    void onClick(Context context);

    void onError(VmaxError errorObj);
}
