/*
 * Holds three lists: ANR incidents, session identifiers and timestamps. equals, hashCode and
 * toString are value-based over all three lists.
 */
package com.instabug.bganr;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MigrationResult {

    private final List incidents;

    private final List migratedSessions;

    private final List migratedTimeStamps;

    /**
     * All three lists must be non-null. They are stored as the same references with no copy.
     * Nothing checks that their sizes match.
     */
    public MigrationResult(List incidents,
                           List migratedSessions,
                           List migratedTimeStamps) {
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        Intrinsics.checkNotNullParameter(migratedSessions, "migratedSessions");
        Intrinsics.checkNotNullParameter(migratedTimeStamps, "migratedTimeStamps");

        this.incidents = incidents;
        this.migratedSessions = migratedSessions;
        this.migratedTimeStamps = migratedTimeStamps;
    }

    /**
     * The raw list is returned with an unchecked generic type, so element types are not verified
     * here.
     */
    public final List<com.instabug.anr.model.Anr> getIncidents() {
        return this.incidents;
    }

    public final List<String> getMigratedSessions() {
        return this.migratedSessions;
    }

    public final List<Long> getMigratedTimeStamps() {
        return this.migratedTimeStamps;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MigrationResult)) {
            return false;
        }

        MigrationResult migrationResult = (MigrationResult) obj;

        if (!Intrinsics.areEqual(this.incidents, migrationResult.incidents)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.migratedSessions, migrationResult.migratedSessions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.migratedTimeStamps, migrationResult.migratedTimeStamps)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.incidents.hashCode();
        // The hashes are folded in the same order equals compares the lists: hashes a, b, c give
        // (a*31+b)*31+c.
        hash = 31 * hash + this.migratedSessions.hashCode();
        return 31 * hash + this.migratedTimeStamps.hashCode();
    }

    @Override
    public String toString() {
        return "MigrationResult(incidents=" + this.incidents + ", migratedSessions=" +
                this.migratedSessions + ", migratedTimeStamps=" + this.migratedTimeStamps + ')';
    }
}
