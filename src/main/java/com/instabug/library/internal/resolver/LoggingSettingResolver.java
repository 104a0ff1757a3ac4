package com.instabug.library.internal.resolver;

import com.instabug.library.model.LoggingSettings;

/** Holds the disk logging settings last given by the server; null before any. */
public final class LoggingSettingResolver {
    private static final LoggingSettingResolver INSTANCE = new LoggingSettingResolver();
    private volatile LoggingSettings loggingSettings;

    private LoggingSettingResolver() {
    }

    public static LoggingSettingResolver getInstance() {
        return INSTANCE;
    }

    public LoggingSettings getLoggingSettings() {
        return loggingSettings;
    }

    public void setLoggingSettings(LoggingSettings loggingSettings) {
        this.loggingSettings = loggingSettings;
    }
}
