// Stand-in for the VMAX ad SDK (not served; the tree's core/VmaxAdSpace.kt needs the SDK's ad
// loaders and renderers, which are not here): an ad space that never holds an ad.
package com.dorvero.ng.core;

import com.dorvero.ng.interfaces.VmaxAd;
import com.dorvero.ng.interfaces.VmaxAdEventListener;

import java.util.ArrayList;
import java.util.List;

public class VmaxAdSpace {
    private final String tagId;
    private final List<VmaxAdEventListener> listeners = new ArrayList<>();
    private boolean secure;
    private boolean interstitialExperience;

    public VmaxAdSpace(String tagId) {
        this.tagId = tagId;
    }

    public String getTagId() {
        return tagId;
    }

    public VmaxAd getVmaxAd() {
        return null;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public void setInterstitialExperience(boolean interstitialExperience) {
        this.interstitialExperience = interstitialExperience;
    }

    public void addAdEventListener(VmaxAdEventListener listener) {
        listeners.add(listener);
    }

    public void removeAdEventListener(VmaxAdEventListener listener) {
        listeners.remove(listener);
    }

    public void pauseAd() {
    }

    public void closeAd() {
    }

    public void onDestroy() {
        listeners.clear();
    }
}
