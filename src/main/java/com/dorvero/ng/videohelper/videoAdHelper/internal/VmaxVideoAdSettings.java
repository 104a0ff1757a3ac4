/*
 * Carries one ad format's video choices to the player. A Builder starts from all flags off and
 * sound on, and each builder call either turns one flag on or sets a listener. build hands back
 * the object it has filled, and the getters then read the values. setMuteWhenStart is the one
 * change possible after building.
 */
package com.dorvero.ng.videohelper.videoAdHelper.internal;

import android.view.View;

import com.dorvero.ng.interfaces.VmaxEndCard;
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener;
import com.dorvero.ng.interfaces.VmaxVideoAd;

import java.util.List;

/**
 * How an ad format wants its video played: replay, muted start, whether the video waits for the
 * viewport, interstitial or rewarded, and the app's listeners. Made by {@link Builder}.
 */
public final class VmaxVideoAdSettings {
    private VmaxMediaAdEventListener listener;
    private VmaxEndCard.VmaxEndCardListener endCardListener;
    private VmaxVideoAd.VmaxVideoRefreshListener vmaxVideoRefreshListener;
    /**
     * Kept as the list given, not copied, so later changes to that list show here.
     */
    private List<View> developerObstructionViewList;
    private boolean enableReplay;
    /**
     * Boxed, so setMuteWhenStart can store null, which getMuteWhenStart then returns; defaults to
     * false.
     */
    private Boolean muteWhenStart = false;
    /**
     * Boxed like muteWhenStart; only the builder sets it, and only to true.
     */
    private Boolean disableImmediateVideoStart = false;
    private boolean disableViewability;
    private boolean interstitialAd;
    private boolean rewardedAd;

    private VmaxVideoAdSettings() {
    }

    public VmaxMediaAdEventListener getListener() {
        return listener;
    }

    public VmaxEndCard.VmaxEndCardListener getEndCardListener() {
        return endCardListener;
    }

    public VmaxVideoAd.VmaxVideoRefreshListener getVmaxVideoRefreshListener() {
        return vmaxVideoRefreshListener;
    }

    public List<View> getDeveloperObstructionViewList() {
        return developerObstructionViewList;
    }

    public boolean getEnableReplay() {
        return enableReplay;
    }

    public Boolean getMuteWhenStart() {
        return muteWhenStart;
    }

    /** The app's mute setting, where it has one, replaces the format's own choice. */
    public void setMuteWhenStart(Boolean muteWhenStart) {
        this.muteWhenStart = muteWhenStart;
    }

    public Boolean getDisableImmediateVideoStart() {
        return disableImmediateVideoStart;
    }

    public boolean getDisableViewability() {
        return disableViewability;
    }

    public boolean isInterstitialAd() {
        return interstitialAd;
    }

    public boolean isRewardedAd() {
        return rewardedAd;
    }

    /** Starts from a plain, sound-on, immediately starting, measured video with no listeners. */
    public static final class Builder {
        /**
         * One instance per builder: build returns this same object each time, so setters called
         * after build still change settings already handed out.
         */
        private final VmaxVideoAdSettings settings = new VmaxVideoAdSettings();

        public Builder setmediaEventListener(VmaxMediaAdEventListener listener) {
            settings.listener = listener;
            return this;
        }

        public Builder setEndCardListener(VmaxEndCard.VmaxEndCardListener endCardListener) {
            settings.endCardListener = endCardListener;
            return this;
        }

        public Builder setVmaxVideoRefreshListener(VmaxVideoAd.VmaxVideoRefreshListener refreshListener) {
            settings.vmaxVideoRefreshListener = refreshListener;
            return this;
        }

        public Builder setObstructionViewList(List<View> obstructionViewList) {
            settings.developerObstructionViewList = obstructionViewList;
            return this;
        }

        /**
         * No builder call turns a flag back off; replay stays off unless this is called.
         */
        public Builder enableReplay() {
            settings.enableReplay = true;
            return this;
        }

        public Builder muteWhenStart() {
            settings.muteWhenStart = true;
            return this;
        }

        /** The video waits to be started (by the viewport) instead of playing once shown. */
        public Builder disableImmediateVideoStart() {
            settings.disableImmediateVideoStart = true;
            return this;
        }

        public Builder isInterstitialAd() {
            settings.interstitialAd = true;
            return this;
        }

        public Builder isRewardedAd() {
            settings.rewardedAd = true;
            return this;
        }

        public VmaxVideoAdSettings build() {
            // Listeners and the obstruction list that were never set stay null.
            return settings;
        }
    }
}
