/*
 * Maps the raw status strings sent by the GraphQL API onto enum constants, with UNKNOWN__ as the
 * fallback for any string the enum does not list. The nested Companion's safeValueOf compares the
 * input against each constant's rawValue in declaration order, and returns UNKNOWN__ instead of
 * null or an exception when nothing matches.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.EnumValue;

public enum StatusType implements EnumValue {
    BLOCKANDEXIT("BlockAndExit"),
    CONTINUE("Continue"),
    EXIT("Exit"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    /**
     * Safely converts string values to {@link StatusType}
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Exact wire spelling, compared case-sensitively by safeValueOf, so "BlockAndExit" matches but
     * "BLOCKANDEXIT" does not.
     */
    private final String rawValue;

    StatusType(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Linear scan over values() that stops at the first constant whose raw value equals str; a
         * null str fails the parameter check first.
         */
        public final StatusType safeValueOf(String str) {
            StatusType statusType;
            Intrinsics.checkNotNullParameter(str, "rawValue");
            StatusType[] values = StatusType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    statusType = null;
                    break;
                }
                statusType = values[i];
                if (Intrinsics.areEqual(statusType.getRawValue(), str)) {
                    break;
                }
                i++;
            }
            // When the loop runs off the end, statusType is null. For example, "Pause" gives
            // UNKNOWN__, while "Exit" gives EXIT.
            return statusType == null ? StatusType.UNKNOWN__ : statusType;
        }

        public Companion(DefaultConstructorMarker onpulldistance) {
            this();
        }
    }
}
