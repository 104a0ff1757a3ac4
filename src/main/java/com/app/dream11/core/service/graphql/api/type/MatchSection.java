/*
 * Maps GraphQL enum strings to MatchSection constants for Apollo: getRawValue returns a constant's
 * stored string, and Companion.safeValueOf scans the constants and returns UNKNOWN__ for any
 * string that matches none of them.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

public enum MatchSection implements EnumValue {
    FORYOU("FORYOU"),
    ONBOARDING("ONBOARDING"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Created once at class initialization; callers reach safeValueOf only through this instance,
     * since the enum has no static shortcut.
     */
    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    MatchSection(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public final MatchSection safeValueOf(String rawValue) {
            MatchSection matchSection;
            // Null input throws here rather than mapping to UNKNOWN__.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            MatchSection[] values = MatchSection.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    matchSection = null;
                    break;
                }
                matchSection = values[i];
                if (Intrinsics.areEqual(matchSection.getRawValue(), rawValue)) {
                    break;
                }
                i++;
            }
            // For example "FORYOU" returns FORYOU, while "ForYou" matches nothing and returns
            // UNKNOWN__.
            return matchSection == null ? MatchSection.UNKNOWN__ : matchSection;
        }

        // Marker-taking constructor used to build the static instance.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
