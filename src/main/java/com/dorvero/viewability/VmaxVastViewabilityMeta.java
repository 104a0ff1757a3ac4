/*
 * Mutable holder for the inputs a video viewability session needs: player view, duration, skip
 * delay, friendly obstructions, verification script entries and fullscreen flag. Callers fill it
 * through the setters before passing it to the video tracker's startSession, which casts to this
 * type and reads each value once at session start.
 */
package com.dorvero.viewability;

import android.view.View;

import com.dorvero.ng.interfaces.viewability.VmaxViewabilityMeta;
import com.dorvero.viewability.model.FriendlyObstructionModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VmaxVastViewabilityMeta implements VmaxViewabilityMeta {

    private View playerView;

    /**
     * Both default to 0, which the session reads as a zero-length video and a non-skippable ad.
     * Setting either to null makes unboxing throw in startSession, which aborts the session.
     */
    private Long duration = 0L, delay = 0L;

    /**
     * Null by default; the session treats null and empty alike as no obstructions.
     */
    private List<FriendlyObstructionModel> friendlyObstructions;

    /**
     * Starts empty, and the setter rejects null, so the session can always iterate it.
     */
    private ArrayList<TrackingParamsModel> trackingParamsList = new ArrayList<>();

    /**
     * Chooses FULLSCREEN rather than NORMAL as the player state sent right after the impression.
     */
    private boolean isFullscreenAd;

    public final View getPlayerView() {
        return playerView;
    }

    public final Long getDuration() {
        return duration;
    }

    public final Long getDelay() {
        return delay;
    }

    public final List<FriendlyObstructionModel> getFriendlyObstructions() {
        return friendlyObstructions;
    }

    public final ArrayList<TrackingParamsModel> getTrackingParamsList() {
        return trackingParamsList;
    }

    public final boolean isFullscreenAd() {
        return isFullscreenAd;
    }

    public final void setDelay(Long delay) {
        this.delay = delay;
    }

    public final void setDuration(Long duration) {
        this.duration = duration;
    }

    public final void setFriendlyObstructions(List<FriendlyObstructionModel> friendlyObstructions) {
        this.friendlyObstructions = friendlyObstructions;
    }

    public final void setFullscreenAd(boolean isFullscreenAd) {
        this.isFullscreenAd = isFullscreenAd;
    }

    public final void setPlayerView(View playerView) {
        this.playerView = playerView;
    }

    public final void setTrackingParamsList(ArrayList<TrackingParamsModel> trackingParamsList) {
        // Throws NullPointerException on null, keeping the list non-null.
        Intrinsics.checkNotNullParameter(trackingParamsList, "<set-?>");
        this.trackingParamsList = trackingParamsList;
    }
}
