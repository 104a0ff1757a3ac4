package com.instabug.early_crash.model;

import com.instabug.library.model.State;

/**
 * An early crash as captured: its id (the time it happened), title (the crash's details JSON),
 * threads' details JSON and the state taken then.
 */
public final class CrashReport {
    private final long id;
    private final String title;
    private final String threadsDetails;
    private final State state;

    public CrashReport(long id, String title, String threadsDetails, State state) {
        this.id = id;
        this.title = title;
        this.threadsDetails = threadsDetails;
        this.state = state;
    }

    public long getId() {
        return id;
    }

    /** When it happened: its id. */
    public Long getTimestamp() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThreadsDetails() {
        return threadsDetails;
    }

    public State getState() {
        return state;
    }
}
