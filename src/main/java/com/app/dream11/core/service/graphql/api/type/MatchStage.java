/*
 * Represents a GraphQL enum of match stages as Apollo EnumValue constants, each holding the exact
 * string sent over the wire. safeValueOf, called statically or on Companion, resolves a string by
 * scanning the constants in declaration order. It returns UNKNOWN__ when none matches, so an
 * unlisted string does not throw.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

public enum MatchStage implements EnumValue {
    FINAL("FINAL"),
    QUARTER_FINAL("QUARTER_FINAL"),
    REGULAR("REGULAR"),
    SEMI_FINAL("SEMI_FINAL"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);


    /**

     * Static form of Companion.safeValueOf, as Kotlin callers name it.

     */

    public static MatchStage safeValueOf(String rawValue) {

        return Companion.safeValueOf(rawValue);

    }
    private final String rawValue;

    MatchStage(String rawValue) {
        // The stored string is the constant's own name, and getRawValue returns it unchanged.
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public final MatchStage safeValueOf(String rawValue) {
            MatchStage matchStage;
            // Only null throws; any non-null string goes on to the scan and resolves to some
            // constant.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            MatchStage[] values = MatchStage.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    matchStage = null;
                    break;
                }
                matchStage = values[i];
                if (Intrinsics.areEqual(matchStage.getRawValue(), rawValue)) {
                    break;
                }
                i++;
            }
            // "SEMI_FINAL" returns SEMI_FINAL on the fourth pass, while "SEMIFINAL" passes all
            // five constants and returns UNKNOWN__.
            return matchStage == null ? MatchStage.UNKNOWN__ : matchStage;
        }

        // Marker-taking constructor used to build the static instance.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
