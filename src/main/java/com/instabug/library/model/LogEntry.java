package com.instabug.library.model;

/** One line of the SDK's disk log: what was logged and when (milliseconds). */
public class LogEntry {
    private final String message;
    private final long timestamp;

    public LogEntry(String message, long timestamp) {
        this.message = message;
        this.timestamp = timestamp;
    }

    /** The line as it is written to the log file. */
    public String toLine() {
        return timestamp + " " + message;
    }
}
