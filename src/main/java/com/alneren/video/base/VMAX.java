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
    private List<Long> cuePoints = new ArrayList<>();
    private int contentResumeMode = RESUME_FROM_PAUSE;
    private boolean startPaused;

    /** After an ad the content goes on where it stopped. */
    public static final int RESUME_FROM_PAUSE = 0;
    /** After an ad a live stream goes on at its live edge. */
    public static final int RESUME_LIVE_EDGE = 1;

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

    /** The on-demand mid-roll breaks' places, in seconds into the content. */
    public List<Long> getCuePoints() {
        return cuePoints;
    }

    public void setCuePoints(final List<Long> cuePoints) {
        this.cuePoints = cuePoints;
    }

    public int getContentResumeMode() {
        return contentResumeMode;
    }

    public void setContentResumeMode(final int contentResumeMode) {
        this.contentResumeMode = contentResumeMode;
    }

    /** Whether the content waits paused once loaded (until the host plays it). */
    public boolean shouldStartPaused() {
        return startPaused;
    }

    public void setStartPaused(final boolean startPaused) {
        this.startPaused = startPaused;
    }

    public Map<String, String> getCustParams() {
        return custParams;
    }

    public void setCustParams(final Map<String, String> custParams) {
        this.custParams = custParams;
    }
}
