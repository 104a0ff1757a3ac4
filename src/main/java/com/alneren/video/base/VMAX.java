package com.alneren.video.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client side ads through VMAX: pre-roll and mid-roll VAST tag ids with their time limits and the
 * custom targeting parameters.
 */
public class VMAX extends CSAI {
    private boolean preRollEnabled;
    private int preRollTimeout;
    private int preRollMaxDuration;
    private List<VMAXVastTag> preRollVastTags = new ArrayList<>();
    private List<VMAXVastTag> midRollVastTags = new ArrayList<>();
    private int midRollMaxDuration;
    private int timerBasedAdInterval;
    private Map<String, String> custParams = new HashMap<>();

    public VMAX() {
        super(false, CSAI.getVAM(), true);
    }

    public boolean isPreRollEnabled() {
        return preRollEnabled;
    }

    public void setPreRollEnabled(final boolean preRollEnabled) {
        this.preRollEnabled = preRollEnabled;
    }

    public int getPreRollTimeout() {
        return preRollTimeout;
    }

    public void setPreRollTimeout(final int preRollTimeout) {
        this.preRollTimeout = preRollTimeout;
    }

    public int getPreRollMaxDuration() {
        return preRollMaxDuration;
    }

    public void setPreRollMaxDuration(final int preRollMaxDuration) {
        this.preRollMaxDuration = preRollMaxDuration;
    }

    public List<VMAXVastTag> getPreRollVastTags() {
        return preRollVastTags;
    }

    public void setPreRollVastTags(final List<VMAXVastTag> preRollVastTags) {
        this.preRollVastTags = preRollVastTags;
    }

    public List<VMAXVastTag> getMidRollVastTags() {
        return midRollVastTags;
    }

    public void setMidRollVastTags(final List<VMAXVastTag> midRollVastTags) {
        this.midRollVastTags = midRollVastTags;
    }

    public int getMidRollMaxDuration() {
        return midRollMaxDuration;
    }

    public void setMidRollMaxDuration(final int midRollMaxDuration) {
        this.midRollMaxDuration = midRollMaxDuration;
    }

    public int getTimerBasedAdInterval() {
        return timerBasedAdInterval;
    }

    public void setTimerBasedAdInterval(final int timerBasedAdInterval) {
        this.timerBasedAdInterval = timerBasedAdInterval;
    }

    public Map<String, String> getCustParams() {
        return custParams;
    }

    public void setCustParams(final Map<String, String> custParams) {
        this.custParams = custParams;
    }
}
