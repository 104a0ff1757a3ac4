/*
 * Queues log writes and log cleanup onto a background executor. Each task calls a DiskLogWriter
 * only if the SDK state is not DISABLED and logging settings exist with a nonzero level. Tasks
 * read the state and settings when they run, not when they are submitted, so a settings change
 * made in between takes effect. setWriterState turns the writer on and off. Each task first copies
 * the writer field into a local, so a writer cleared in the meantime is skipped rather than
 * dereferenced as null.
 */
package com.instabug.library.logging.disklogs;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugState;
import com.instabug.library.InstabugStateProvider;
import com.instabug.library.internal.resolver.LoggingSettingResolver;
import com.instabug.library.model.LogEntry;
import com.instabug.library.model.LoggingSettings;
import com.instabug.library.util.threading.PoolProvider;

import java.util.concurrent.Executor;

/**
 * Writes the SDK logs to disk on a single background executor.
 */

public final class DiskLogger {

    private DiskLogWriter writer;
    private LoggingSettingResolver resolver;
    /**
     * Executor obtained from PoolProvider under the name LoggingExecutor; every public method
     * except setWriterState posts its disk work here instead of running it on the caller's thread.
     */
    private Executor executor = PoolProvider.getSingleThreadExecutor("LoggingExecutor");


    public DiskLogger(Context context) {
        this.writer = new DiskLogWriter(context);
        resolver = LoggingSettingResolver.getInstance();
    }

    public void writeLog(final String tag, final String message, final String logLevel, final long timestamp) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (InstabugStateProvider.getInstance().getState() != InstabugState.DISABLED) {
                    LoggingSettings configs = resolver.getLoggingSettings();
                    DiskLogWriter currentWriter = writer;
                    if (configs != null && configs.getLevel() != 0 && currentWriter != null)
                        currentWriter.writeLog(tag, message, logLevel, timestamp);
                }
            }
        });
    }

    /**
     * Stricter than writeLog: the entry is written only when the configured level is exactly 2, so
     * any other nonzero level drops it.
     */
    public void writeLogWhenDebug(final String tag, final String message, final String logLevel, final long timestamp) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (InstabugStateProvider.getInstance().getState() != InstabugState.DISABLED) {
                    LoggingSettings configs = resolver.getLoggingSettings();
                    DiskLogWriter currentWriter = writer;
                    if (configs != null && configs.getLevel() == 2 && currentWriter != null)
                        currentWriter.writeLog(tag, message, logLevel, timestamp);
                }
            }
        });
    }
    public void writeEntry(final LogEntry entry) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (InstabugStateProvider.getInstance().getState() != InstabugState.DISABLED) {
                    LoggingSettings configs = resolver.getLoggingSettings();
                    DiskLogWriter currentWriter = writer;
                    if (configs != null && configs.getLevel() != 0 && currentWriter != null)
                        currentWriter.writeEntry(entry);
                }
            }
        });
    }

    /**
     * Skipped entirely when there are no settings or the level is 0, so older files stay on disk
     * until a later call runs with logging on.
     */
    public void removeLogsBefore(final long timestamp) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (InstabugStateProvider.getInstance().getState() != InstabugState.DISABLED) {

                    LoggingSettings configs = resolver.getLoggingSettings();
                    DiskLogWriter currentWriter = writer;
                    if (configs != null && configs.getLevel() != 0 && currentWriter != null)
                        currentWriter.removeLogsBefore(timestamp);

                }
            }
        });
    }

    /**
     * A state of 0 interrupts and drops the current writer. Any other value creates a writer from
     * the application context only if none exists and that context is available, so repeated
     * nonzero calls reuse one writer.
     */
    public void setWriterState(int state) {
        if (state == 0) {
            if (writer != null) {
                writer.interrupt();
                writer = null;
            }
        } else {
            if (writer == null && Instabug.getApplicationContext() != null) {
                writer = new DiskLogWriter(Instabug.getApplicationContext());
            }
        }
    }
}
