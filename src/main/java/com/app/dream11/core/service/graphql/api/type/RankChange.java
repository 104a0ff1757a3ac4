/*
 * Holds the GraphQL rank-change values as Apollo EnumValue constants whose raw strings match their
 * names. Decoding goes through safeValueOf, static or on Companion, which scans the constants one
 * by one and substitutes UNKNOWN__ for any string it cannot match. getRawValue supplies the string
 * for encoding.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

public enum RankChange implements EnumValue {
    DEC("DEC"),
    INC("INC"),
    NONE("NONE"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);


    /**

     * Static form of Companion.safeValueOf, as Kotlin callers name it.

     */

    public static RankChange safeValueOf(String rawValue) {

        return Companion.safeValueOf(rawValue);

    }
    /**
     * Final and set only by the constructor, so a constant's string never changes.
     */
    private final String rawValue;

    RankChange(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public final RankChange safeValueOf(String rawValue) {
            RankChange rankChange;
            // Null input throws instead of returning UNKNOWN__.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            RankChange[] values = RankChange.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    rankChange = null;
                    break;
                }
                rankChange = values[i];
                if (Intrinsics.areEqual(rankChange.getRawValue(), rawValue)) {
                    break;
                }
                i++;
            }
            // "INC" returns INC at the second step, while lowercase "inc" matches nothing and
            // returns UNKNOWN__.
            return rankChange == null ? RankChange.UNKNOWN__ : rankChange;
        }

        // Marker-taking constructor used to build the static instance.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
