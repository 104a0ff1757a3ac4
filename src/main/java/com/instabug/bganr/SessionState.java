/*
 * Two session states, each with a start time and a nullable info timestamp. InvalidSession carries
 * only those two values. MigratableSession adds the session directory and a background flag. Both
 * classes use value-based equals, hashCode and toString over all their fields, so instances with
 * equal fields are interchangeable as keys.
 */
package com.instabug.bganr;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public interface SessionState {
    Long getInfoTimeStamp();

    long getStartTime();

    public final class InvalidSession implements SessionState {
        private final Long infoTimeStamp;
        private final long startTime;

        public InvalidSession(long startTime, Long infoTimeStamp) {
            this.startTime = startTime;
            this.infoTimeStamp = infoTimeStamp;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SessionState.InvalidSession)) {
                return false;
            }
            SessionState.InvalidSession invalidSession = (SessionState.InvalidSession) other;
            if (this.startTime != invalidSession.startTime) {
                return false;
            }
            // A null infoTimeStamp equals only another null.
            return Intrinsics.areEqual(this.infoTimeStamp, invalidSession.infoTimeStamp);
        }

        @Override
        public int hashCode() {
            // For example startTime 5 and a null infoTimeStamp give Long.hashCode(5)*31 + 0.
            int iHashCode = Long.hashCode(this.startTime) * 31;
            Long l = this.infoTimeStamp;
            return iHashCode + (l == null ? 0 : l.hashCode());
        }

        @Override
        public String toString() {
            // The printed label is "Invalid", not the class name.
            return "Invalid(startTime=" + this.startTime + ", infoTimeStamp=" + this.infoTimeStamp + ')';
        }

        @Override
        public Long getInfoTimeStamp() {
            return this.infoTimeStamp;
        }

        @Override
        public long getStartTime() {
            return this.startTime;
        }
    }

    public final class MigratableSession implements SessionState {

        private final File directory;
        private final Long infoTimeStamp;
        private final boolean isBackground;
        private final long startTime;

        /**
         * The directory must be non-null, while infoTimeStamp may be null.
         */
        public MigratableSession(File directory, long startTime, boolean isBackground, Long infoTimeStamp) {
            Intrinsics.checkNotNullParameter(directory, "directory");
            this.directory = directory;
            this.startTime = startTime;
            this.isBackground = isBackground;
            this.infoTimeStamp = infoTimeStamp;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SessionState.MigratableSession)) {
                return false;
            }
            SessionState.MigratableSession migratableSession = (SessionState.MigratableSession) other;
            // Directories are compared with File.equals, which compares path names, not whether
            // two paths point to the same file on disk.
            if (!Intrinsics.areEqual(this.directory, migratableSession.directory) || this.startTime != migratableSession.startTime || this.isBackground != migratableSession.isBackground) {
                return false;
            }
            return Intrinsics.areEqual(this.infoTimeStamp, migratableSession.infoTimeStamp);
        }

        public final File getDirectory() {
            return this.directory;
        }

        @Override
        public int hashCode() {
            // Fields are folded in this order with factor 31: directory, startTime, isBackground
            // as 1 or 0, then infoTimeStamp, which counts as 0 when null.
            int iHashCode = (((this.directory.hashCode() * 31) + Long.hashCode(this.startTime)) * 31) + (this.isBackground ? 1 : 0);
            Long l = this.infoTimeStamp;
            return iHashCode * 31 + (l == null ? 0 : l.hashCode());
        }

        public final boolean isBackground() {
            return this.isBackground;
        }

        @Override
        public String toString() {
            return "Migratable(directory=" + this.directory + ", startTime=" + this.startTime + ", isBackground=" + this.isBackground + ", infoTimeStamp=" + this.infoTimeStamp + ')';
        }

        @Override
        public Long getInfoTimeStamp() {
            return this.infoTimeStamp;
        }

        @Override
        public long getStartTime() {
            return this.startTime;
        }
    }
}
