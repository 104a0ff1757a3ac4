/*
 * Value object with final fields describing the W3C trace id attached to one network request:
 * whether it was captured or generated, the generating pid and timestamp, the full generated id,
 * the ids that may be synced and a header list. W3cExternalTraceFactory fills either the captured
 * fields or the generated ones, and equality, hashing and toString cover all seven fields.
 */
package com.instabug.apm.networkinterception.external_network_trace;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class W3cExternalNetworkTraceIdInfo {
    /**
     * Set to true by the factory when an existing external id was passed in, and false when one
     * was generated.
     */
    private final boolean captured;
    private final Long pid;
    private final Long timestampSeconds;
    private final String fullyGeneratedId;
    /**
     * The factory leaves these null when configuration disables attaching the matching id; the two
     * are decided independently.
     */
    private final String syncableGeneratedTraceId;
    private final String syncableCapturedTraceId;
    /**
     * Untyped list; the factory stores name/value Pair entries here, such as the traceparent
     * header for a generated id.
     */
    private final List headers;

    public W3cExternalNetworkTraceIdInfo(
            boolean isCaptured,
            Long pid,
            Long timestampSeconds,
            String fullyGeneratedId,
            String syncableGeneratedTraceId,
            String syncableCapturedTraceId,
            List headers
    ) {
        this.captured = isCaptured;
        this.pid = pid;
        this.timestampSeconds = timestampSeconds;
        this.fullyGeneratedId = fullyGeneratedId;
        this.syncableGeneratedTraceId = syncableGeneratedTraceId;
        this.syncableCapturedTraceId = syncableCapturedTraceId;
        this.headers = headers;
    }

    /**
     * Each set bit of defaultsMask from 2 through 64 replaces the matching argument, in parameter
     * order after isCaptured, with null; mask 6 nulls pid and timestamp and keeps the rest. The
     * marker argument is not read.
     */
    public W3cExternalNetworkTraceIdInfo(boolean isCaptured, Long pid, Long timestampSeconds, String fullyGeneratedId, String syncableGeneratedTraceId, String syncableCapturedTraceId, List headers, int defaultsMask, DefaultConstructorMarker marker) {
        this(isCaptured, (defaultsMask & 2) != 0 ? null : pid, (defaultsMask & 4) != 0 ? null : timestampSeconds, (defaultsMask & 8) != 0 ? null : fullyGeneratedId, (defaultsMask & 16) != 0 ? null : syncableGeneratedTraceId, (defaultsMask & 32) != 0 ? null : syncableCapturedTraceId, (defaultsMask & 64) != 0 ? null : headers);
    }

    public final String getFullyGeneratedId() {
        return this.fullyGeneratedId;
    }

    public final List getHeaders() {
        return this.headers;
    }

    public final Long getPid() {
        return this.pid;
    }

    public final String getSyncableCapturedTraceId() {
        return this.syncableCapturedTraceId;
    }

    public final String getSyncableGeneratedTraceId() {
        return this.syncableGeneratedTraceId;
    }

    public final Long getTimestampSeconds() {
        return this.timestampSeconds;
    }

    public final boolean isCaptured() {
        return this.captured;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof W3cExternalNetworkTraceIdInfo)) {
            return false;
        } else {
            W3cExternalNetworkTraceIdInfo that = (W3cExternalNetworkTraceIdInfo)other;
            if (this.captured != that.captured) {
                return false;
            } else if (!Intrinsics.areEqual(this.pid, that.pid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.timestampSeconds, that.timestampSeconds)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fullyGeneratedId, that.fullyGeneratedId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.syncableGeneratedTraceId, that.syncableGeneratedTraceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.syncableCapturedTraceId, that.syncableCapturedTraceId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.headers, that.headers);
            }
        }
    }

    @Override
    public int hashCode() {
        int capturedHash = this.captured ? 1 : 0;
        int headersHash = 0;

        int pidHash;
        if (this.pid == null) {
            pidHash = 0;
        } else {
            pidHash = this.pid.hashCode();
        }

        int timestampHash;
        if (this.timestampSeconds == null) {
            timestampHash = 0;
        } else {
            timestampHash = this.timestampSeconds.hashCode();
        }

        int fullyGeneratedHash;
        if (this.fullyGeneratedId == null) {
            fullyGeneratedHash = 0;
        } else {
            fullyGeneratedHash = this.fullyGeneratedId.hashCode();
        }

        int syncableGeneratedHash;
        if (this.syncableGeneratedTraceId == null) {
            syncableGeneratedHash = 0;
        } else {
            syncableGeneratedHash = this.syncableGeneratedTraceId.hashCode();
        }

        int syncableCapturedHash;
        if (this.syncableCapturedTraceId == null) {
            syncableCapturedHash = 0;
        } else {
            syncableCapturedHash = this.syncableCapturedTraceId.hashCode();
        }

        if (this.headers != null) {
            headersHash = this.headers.hashCode();
        }

        // Example: captured true with every other field null gives 1 multiplied by 31 six times,
        // which is 887503681.
        return (((((capturedHash * 31 + pidHash) * 31 + timestampHash) * 31 + fullyGeneratedHash) * 31 + syncableGeneratedHash) * 31 + syncableCapturedHash) * 31 + headersHash;
    }

    @Override
    public String toString() {
        // Lists every field by name, printing null values as the word null.
        return "W3CExternalNetworkTraceIdInfo(isCaptured=" + this.captured + ", pid=" + this.pid + ", timestampSeconds=" + this.timestampSeconds + ", fullyGeneratedId=" + this.fullyGeneratedId + ", syncableGeneratedTraceId=" + this.syncableGeneratedTraceId + ", syncableCapturedTraceId=" + this.syncableCapturedTraceId + ", headers=" + this.headers + ')';
    }
}
