package com.instabug.apm.cache.model;

/**
 * One custom execution trace of the app: its name, when it started (epoch milliseconds) and how
 * long it ran, in milliseconds.
 */
public class ExecutionTrace {
    private long id;
    private final String name;
    private final long startTime;
    private final long duration;

    public ExecutionTrace(String name, long startTime, long duration) {
        this.name = name;
        this.startTime = startTime;
        this.duration = duration;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }
}
