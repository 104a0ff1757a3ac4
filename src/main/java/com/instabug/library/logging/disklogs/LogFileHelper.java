/*
 * Stateless helpers for a directory of log files named by a millisecond timestamp plus ".txt".
 * They pick or create today's file, check directory and per-file size limits against the logging
 * settings, and delete the least recently modified file. When no settings are available, the
 * limits fall back to fixed defaults.
 */
package com.instabug.library.logging.disklogs;

import android.text.format.DateUtils;

import com.instabug.library.internal.resolver.LoggingSettingResolver;
import com.instabug.library.model.LoggingSettings;
import com.instabug.library.util.FileUtils;
import com.instabug.library.util.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class LogFileHelper {
    public static final LogFileHelper INSTANCE = new LogFileHelper();

    private LogFileHelper() {
    }

    /**
     * Does nothing for a null root, a root that cannot be listed, or an empty one. Otherwise it
     * sorts by modification time ascending and deletes the first entry: of files modified at 100
     * and 200, the one at 100 goes.
     */
    public static final void deleteOldestFile(File root) {
        List array;
        File[] files = null;

        if (root != null) {
            files = root.listFiles();
        }

        if (files != null && !(files.length == 0)) {
            array = CollectionsKt.listOf(Arrays.copyOf(files, files.length));
            FileUtils.sortByLastModifiedAsc(array);

            ((File) array.get(0)).delete();
        }
    }

    /**
     * The check is inclusive: with the default of 20000, a total of exactly 20000 already counts
     * as reached. A null root never reaches the limit.
     */
    public static final boolean isSizeLimitReached(File root) {
        if (root == null) {
            return false;
        } else {
            LoggingSettings config = LoggingSettingResolver.getInstance().getLoggingSettings();
            long sessionLogsSizeLimit = (long) 20000;
            if (config != null) {
                sessionLogsSizeLimit = config.getSessionLogsSizeLimit();
            }

            return FileUtils.getSize(root) >= sessionLogsSizeLimit;
        }
    }

    public static final boolean isLogSizeLimitReached(File logFile) {
        LoggingSettings config = LoggingSettingResolver.getInstance().getLoggingSettings();
        long logSizeLimit = (long) 5000;
        if (config != null) {
            logSizeLimit = config.getLogSizeLimit();
        }

        return FileUtils.getSize(logFile) >= logSizeLimit;
    }

    /**
     * Strips ".txt" and parses the rest as a long, so "12345.txt" gives 12345. A null file or a
     * name that does not parse, such as "notes.txt", gives -1.
     */
    public static final long getTimestampFromFileName(File logFile) {
        if (logFile != null) {
            try {
                String listOfString = logFile.getName();

                if (StringsKt.endsWith((CharSequence) listOfString, ".txt", false)) {
                    String listOfString0 = listOfString;

                    listOfString = StringsKt.replace(listOfString0, ".txt", "", false);
                }

                return Long.parseLong(listOfString);
            } catch (Exception ex) {

            }
        }

        return -1L;
    }

    // Returns today's latest log file, or a newly created one if there is none
    public static final File getLatestLogFile(File root) throws IOException {
        if (root != null) {
            File[] files = root.listFiles();
            if (files != null && !(files.length == 0)) {
                List array = CollectionsKt.listOf(Arrays.copyOf(files, files.length));
                FileUtils.sortByLastModifiedAsc(array);
                // After the ascending sort the last element is the most recently modified file. It
                // is reused only if the timestamp in its name, not its modification time, falls on
                // today.
                if (isFileFromToday((File) array.get(CollectionsKt.getLastIndex(array)))) {
                    return (File) array.get(CollectionsKt.getLastIndex(array));
                }
            }
            return createNewLogFile(root);
        }
        return null;
    }

    public static final boolean isFileFromToday(File file) {
        // A name that fails to parse yields -1, which isToday does not treat as today.
        return file != null ? DateUtils.isToday(getTimestampFromFileName(file)) : false;

    }

    public static final File createNewLogFile(File root) throws IOException {
        File file = null;
        if (root != null) {
            // The name comes from the current time, so two calls in the same millisecond share a
            // path. An existing file is returned as is, and a failed createNewFile returns null.
            file = new File(root.getAbsolutePath() + "/" + TimeUtils.currentTimeMillis() + ".txt");
            if (!file.exists()) {
                return file.createNewFile() ? file : null;
            } else {
                return file;
            }
        } else {
            return null;
        }
    }

}
