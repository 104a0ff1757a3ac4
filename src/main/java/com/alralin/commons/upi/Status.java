/*
 * Payment outcomes that Gson reads and writes by the names in their SerializedName annotations,
 * plus a lookup from raw text that defaults to FAILURE.
 */
package com.alralin.commons.upi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public enum Status {
    /**
     * Each serialized name equals the raw value, so JSON text and safeValueOf accept the same
     * spellings.
     */
    @SerializedName("SUCCESS")
    SUCCESS("SUCCESS"),
    @SerializedName("PENDING")
    PENDING("PENDING"),
    @SerializedName("FAILURE")
    FAILURE("FAILURE")
    ;

    private final String rawValue;

    Status(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return rawValue;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Falls back to FAILURE when no status matches
        public final Status safeValueOf(String rawValue) {
            Status[] values = Status.values();
            int length = values.length;
            int i = 0;
            Status match;
            while (true) {
                if (i >= length) {
                    match = null;
                    break;
                }
                Status status = values[i];
                // The match is exact and case-sensitive: "success" or "Success" matches nothing
                // and ends as FAILURE, and so does a null argument.
                if (Intrinsics.areEqual(status.getRawValue(), rawValue)) {
                    match = status;
                    break;
                }
                i++;
            }
            // Unknown or null input becomes FAILURE, so an unrecognised status never reads as a
            // completed payment.
            return match == null ? FAILURE : match;
        }
    }

    public static final Status.Companion Companion = new Status.Companion(null);

    /**
     * Delegates to the Companion so callers can write Status.safeValueOf directly.
     */
    public static Status safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }
}
