/*
 * Locates, and on demand creates, a session's "bg_anr" folder and its "trace-bl.txt" and
 * "trace-vld.txt" marker files. An instance resolves the folder under whichever session directory
 * the parent cache reports as current. The companion works from an explicit session directory. Its
 * find methods only list what already exists and return null when anything is absent, while
 * getOrCreateBlTraceFile creates the folder and file when they are missing.
 */
package com.instabug.bganr;

import com.instabug.commons.caching.FileCacheDirectory;
import com.instabug.commons.caching.SessionCacheDirectory;

import java.io.File;
import java.io.IOException;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BgAnrCacheDirectory implements FileCacheDirectory {
    public static final Companion2 Companion = new Companion2(null);

    private final SessionCacheDirectory sessionCacheDirectory2;

    public BgAnrCacheDirectory(SessionCacheDirectory parentDir) {
        Intrinsics.checkNotNullParameter(parentDir, "parentDir");
        this.sessionCacheDirectory2 = parentDir;
    }

    /** The session's baseline: the empty trace file whose time marks when the session began being watched. */
    public static File createBaselineFile(File sessionDir) throws IOException {
        // Goes through the companion, so the bg_anr folder is also created if absent.
        return Companion.getOrCreateBlTraceFile(sessionDir);
    }

    @Override
    public void deleteFileDir() {
        FileCacheDirectory.DefaultImpls.deleteFileDir(this);
    }

    @Override
    public File getFileDirectory() {
        // With no current session this returns null; otherwise the path is only built, not
        // created, so it may not exist on disk yet.
        File currentSessionDirectory = this.sessionCacheDirectory2.getCurrentSessionDirectory();

        if (currentSessionDirectory != null) {
            return BgAnrCacheDirectory.Companion.getBgAnrDirectory(Companion, currentSessionDirectory);
        }
        return null;
    }

    public static final class Companion2 {
        public Companion2(DefaultConstructorMarker marker) {
            this();
        }

        private Companion2() {
        }

        public static final File getBgAnrDirectory(Companion2 companion, File file) {
            return companion.buildBgAnrDirectory(file);
        }



        /**
         * Path building only; nothing is checked or created on the file system.
         */
        private final File buildBgAnrDirectory(File file) {
            return new File(file.getAbsolutePath() + File.separator + "bg_anr");
        }

        private static final boolean isBgAnrDirectory(File it) {
            return it.isDirectory() && Intrinsics.areEqual(it.getName(), "bg_anr");
        }

        private static final boolean isBlTraceFile(File it) {
            return Intrinsics.areEqual(it.getName(), "trace-bl.txt");
        }

        private static final boolean isVldTraceFile(File it) {
            return Intrinsics.areEqual(it.getName(), "trace-vld.txt");
        }

        /**
         * listFiles returns null when sessionDir is not a readable directory, and that case yields
         * null just like finding no directory named exactly "bg_anr".
         */
        public final File findBgAnrDirectory(File sessionDir) {
            Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
            File[] listFiles = sessionDir.listFiles(BgAnrCacheDirectory.Companion2::isBgAnrDirectory);
            if (listFiles != null) {
                return ArraysKt.firstOrNull(listFiles);
            }
            return null;
        }

        /**
         * Repeated calls reuse the existing folder and file, since createNewFile never truncates.
         * An I/O error from createNewFile reaches the caller as IOException.
         */
        public final File getOrCreateBlTraceFile(File sessionDir) throws IOException {
            Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
            File buildBgAnrDirectory = buildBgAnrDirectory(sessionDir);
            if (!buildBgAnrDirectory.exists()) {
                buildBgAnrDirectory.mkdirs();
            }

            File file = new File(buildBgAnrDirectory.getAbsolutePath() + File.separator + "trace-bl.txt");
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        }

        /**
         * Unlike getOrCreateBlTraceFile, this creates nothing and returns null if either the
         * folder or the file is missing.
         */
        public final File findBlTraceFile(File sessionDir) {
            File[] listFiles;
            Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
            File findBgAnrDirectory = findBgAnrDirectory(sessionDir);
            if (findBgAnrDirectory == null || (listFiles = findBgAnrDirectory.listFiles(BgAnrCacheDirectory.Companion2::isBlTraceFile)) == null) {
                return null;
            }
            return ArraysKt.firstOrNull(listFiles);
        }

        public final File findVldTraceFile(File sessionDir) {
            File[] listFiles;
            Intrinsics.checkNotNullParameter(sessionDir, "sessionDir");
            File findBgAnrDirectory = findBgAnrDirectory(sessionDir);
            // Same lookup as findBlTraceFile, but for "trace-vld.txt".
            if (findBgAnrDirectory == null || (listFiles = findBgAnrDirectory.listFiles(BgAnrCacheDirectory.Companion2::isVldTraceFile)) == null) {
                return null;
            }
            return ArraysKt.firstOrNull(listFiles);
        }
    }
}
