package com.instabug.apm.cache.model;

/**
 * One launch of the app: its type (cold, warm, hot), when it started (epoch milliseconds), how
 * long it took, in milliseconds, and its uuid, which carries the launch id and the launch time as
 * "id-time" (ApmConfiguration.extractLaunchId/extractLaunchTime read them).
 */
public class AppLaunch {
    private long id;
    private final String type;
    private final long startTime;
    private final long duration;
    private final String uuid;

    public AppLaunch(String type, long startTime, long duration, String uuid) {
        this.type = type;
        this.startTime = startTime;
        this.duration = duration;
        this.uuid = uuid;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public String getUuid() {
        return uuid;
    }
}
