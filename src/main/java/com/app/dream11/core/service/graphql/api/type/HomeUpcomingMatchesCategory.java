/*
 * Converts between the wire strings of a GraphQL enum and Java constants through Apollo's
 * EnumValue: each constant keeps its string, getRawValue returns it, and safeValueOf looks a
 * string up through the singleton Companion, falling back to UNKNOWN__ when nothing matches.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

public enum HomeUpcomingMatchesCategory implements EnumValue {
    POPULAR("POPULAR"),
    RECOMMENDED("RECOMMENDED"),
    RST("RST"),
    /**
     * Every raw value equals its constant's name, so at most one constant can match a lookup.
     */
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);


    /**

     * Static form of Companion.safeValueOf, as Kotlin callers name it.

     */

    public static HomeUpcomingMatchesCategory safeValueOf(String rawValue) {

        return Companion.safeValueOf(rawValue);

    }
    private final String rawValue;

    HomeUpcomingMatchesCategory(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public final HomeUpcomingMatchesCategory safeValueOf(String rawValue) {
            HomeUpcomingMatchesCategory homeUpcomingMatchesCategory;
            // A null argument throws here, so null never reaches the UNKNOWN__ fallback.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            HomeUpcomingMatchesCategory[] values = HomeUpcomingMatchesCategory.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    homeUpcomingMatchesCategory = null;
                    break;
                }
                homeUpcomingMatchesCategory = values[i];
                // The comparison is exact and case-sensitive, made in declaration order, and the
                // first hit ends the loop.
                if (Intrinsics.areEqual(homeUpcomingMatchesCategory.getRawValue(), rawValue)) {
                    break;
                }
                i++;
            }
            // Null here means the scan passed every constant; for example "popular" differs in
            // case from POPULAR and yields UNKNOWN__.
            return homeUpcomingMatchesCategory == null ? HomeUpcomingMatchesCategory.UNKNOWN__ : homeUpcomingMatchesCategory;
        }

        // Marker-taking constructor used to build the static instance.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
