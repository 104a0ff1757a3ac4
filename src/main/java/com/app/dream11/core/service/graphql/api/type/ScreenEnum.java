/*
 * Wraps a GraphQL screen enum as Apollo EnumValue constants; getRawValue gives the wire string,
 * and Companion.safeValueOf maps a string back, returning UNKNOWN__ when nothing matches.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

public enum ScreenEnum implements EnumValue {
    FEED("FEED"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Lookups must go through this instance, as the enum has no static safeValueOf.
     */
    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    ScreenEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ScreenEnum safeValueOf(String rawValue) {
            ScreenEnum screenEnum;
            // Null throws here and is not treated as an unknown value.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            ScreenEnum[] values = ScreenEnum.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    screenEnum = null;
                    break;
                }
                screenEnum = values[i];
                if (Intrinsics.areEqual(screenEnum.getRawValue(), rawValue)) {
                    break;
                }
                i++;
            }
            // Only two constants are scanned: "FEED" yields FEED, "Feed" or any other string
            // yields UNKNOWN__, and "UNKNOWN__" itself also yields UNKNOWN__.
            return screenEnum == null ? ScreenEnum.UNKNOWN__ : screenEnum;
        }

        // Marker-taking constructor used to build the static instance.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
