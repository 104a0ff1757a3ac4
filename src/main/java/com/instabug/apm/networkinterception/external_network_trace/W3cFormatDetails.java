/*
 * Holds the parts of one generated W3C trace: the random id used as pid, the timestamp in seconds
 * and the full traceparent string. Equality compares all three values, and hashCode folds them
 * with multiply-by-31.
 */
package com.instabug.apm.networkinterception.external_network_trace;
import kotlin.jvm.internal.Intrinsics;


public final class W3cFormatDetails {
    /**
     * Numeric id that W3cTraceDetailsProvider embeds in hex inside the trace string.
     */
    private final long pid;
    private final long timestampSeconds;
    /**
     * Complete header value of the form 00-<trace id>-<parent id>-01, as built by
     * W3cTraceDetailsProvider.
     */
    private final String traceFormat;

    public W3cFormatDetails(long pid, long timestampSeconds, String traceFormat) {
        this.pid = pid;
        this.timestampSeconds = timestampSeconds;
        this.traceFormat = traceFormat;
    }

    public final long getPid() {
        return this.pid;
    }

    public final long getTimestampSeconds() {
        return this.timestampSeconds;
    }

    public final String getTraceFormat() {
        return this.traceFormat;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof W3cFormatDetails)) {
            return false;
        } else {
            W3cFormatDetails that = (W3cFormatDetails)other;
            if (this.pid != that.pid) {
                return false;
            } else if (this.timestampSeconds != that.timestampSeconds) {
                return false;
            } else {
                return Intrinsics.areEqual(this.traceFormat, that.traceFormat);
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: pid 1, timestamp 2 and a trace string with hash h gives (1*31+2)*31+h, that is
        // 1023+h.
        return (Long.hashCode(this.pid) * 31 + Long.hashCode(this.timestampSeconds)) * 31 + this.traceFormat.hashCode();
    }

    @Override
    public String toString() {
        return "W3CFormatDetails(pid=" + this.pid + ", timestampSeconds=" + this.timestampSeconds + ", traceFormat=" + this.traceFormat + ')';
    }
}
