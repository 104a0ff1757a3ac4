package com.instabug.apm.cache.model;

import java.util.Map;

/**
 * The loading of one screen: when it started and how long it took, in microseconds, and the time
 * of each loading stage by the stage's key.
 */
public class UiLoadingData {
    private long startTime;
    private long duration;
    private Map<String, Long> stages;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Map<String, Long> getStages() {
        return stages;
    }

    public void setStages(Map<String, Long> stages) {
        this.stages = stages;
    }

    /**
     * The loading's trace name; nothing in this tree names a loading, so it stays unset.
     */
    private String traceName;

    public String getTraceName() {
        return traceName;
    }
}
