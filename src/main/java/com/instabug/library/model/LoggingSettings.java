package com.instabug.library.model;

/**
 * The SDK's disk logging settings as the server's features give them: the level (0 off, 1 on, 2
 * debug too) and the size limits of one log file and of a session's logs (bytes).
 */
public class LoggingSettings {
    private final int level;
    private final long logSizeLimit;
    private final long sessionLogsSizeLimit;

    public LoggingSettings(int level, long logSizeLimit, long sessionLogsSizeLimit) {
        this.level = level;
        this.logSizeLimit = logSizeLimit;
        this.sessionLogsSizeLimit = sessionLogsSizeLimit;
    }

    public int getLevel() {
        return level;
    }

    public long getLogSizeLimit() {
        return logSizeLimit;
    }

    public long getSessionLogsSizeLimit() {
        return sessionLogsSizeLimit;
    }
}
