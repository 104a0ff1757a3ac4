/*
 * Represents a GraphQL size enum as Apollo EnumValue constants; getRawValue returns the wire
 * string, and Companion.safeValueOf decodes one, defaulting to UNKNOWN__ for unmatched input.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

public enum Size implements EnumValue {
    BIG("BIG"),
    SMALL("SMALL"),
    UNKNOWN__("UNKNOWN__");

    /**
     * The enum has no static shortcut, so decoding goes through this instance.
     */
    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    Size(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Size safeValueOf(String rawValue) {
            Size size;
            // A null string throws instead of mapping to UNKNOWN__.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Size[] values = Size.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    size = null;
                    break;
                }
                size = values[i];
                if (Intrinsics.areEqual(size.getRawValue(), rawValue)) {
                    break;
                }
                i++;
            }
            // "SMALL" stops the loop at the second constant, while "MEDIUM" passes all three and
            // returns UNKNOWN__.
            return size == null ? Size.UNKNOWN__ : size;
        }

        // Marker-taking constructor used to build the static instance.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
