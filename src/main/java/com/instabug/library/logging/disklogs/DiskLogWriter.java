package com.instabug.library.logging.disklogs;

import android.content.Context;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.model.LogEntry;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The thread that writes the SDK's log lines to its log files (directory "logs" of the SDK's
 * files), in the order given: each line goes, encrypted, to today's latest file, a new file once
 * that one is full, the oldest file dropped while the logs are past their size limit. It runs
 * from its creation until it is interrupted.
 */
class DiskLogWriter extends Thread {
    private final Context context;
    private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();

    DiskLogWriter(Context context) {
        super("IBG-disk-log-writer");
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        setDaemon(true);
        start();
    }

    void writeLog(String tag, String message, String logLevel, long timestamp) {
        tasks.add(() -> write(timestamp + " " + logLevel + "/" + tag + ": " + message));
    }

    void writeEntry(LogEntry entry) {
        tasks.add(() -> write(entry.toLine()));
    }

    /** Drops the log files started before the time (milliseconds). */
    void removeLogsBefore(long timestamp) {
        tasks.add(() -> {
            File[] files = logsDirectory().listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                long startedAt = LogFileHelper.getTimestampFromFileName(file);
                if (startedAt != -1L && startedAt < timestamp) {
                    file.delete();
                }
            }
        });
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                tasks.take().run();
            }
        } catch (InterruptedException e) {
            // interrupted: the writer stops
        }
    }

    private File logsDirectory() {
        File directory = CoreServiceLocator.sdkDirectory("logs");
        return directory != null ? directory : new File(context.getFilesDir(), "instabug-logs");
    }

    private void write(String line) {
        File directory = logsDirectory();
        if (!directory.exists() && !directory.mkdirs()) {
            return;
        }
        try {
            while (LogFileHelper.isSizeLimitReached(directory) && directory.listFiles() != null && directory.listFiles().length > 0) {
                LogFileHelper.deleteOldestFile(directory);
            }
            File file = LogFileHelper.getLatestLogFile(directory);
            if (file != null && LogFileHelper.isLogSizeLimitReached(file)) {
                file = LogFileHelper.createNewLogFile(directory);
            }
            if (file != null) {
                new LogFileWriteOperation(file, line).execute(context);
            }
        } catch (IOException e) {
            InstabugSDKLogger.e("IBG-Core", "Couldn't write a log line", e);
        }
    }
}
