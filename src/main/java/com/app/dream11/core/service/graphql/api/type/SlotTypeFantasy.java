/*
 * Maps GraphQL slot-type strings to Apollo EnumValue constants: each keeps its wire string for
 * getRawValue, and Companion.safeValueOf looks a string up by scanning the constants, returning
 * UNKNOWN__ if none matches.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

public enum SlotTypeFantasy implements EnumValue {
    HOME("HOME"),
    WINNER_DECLARATION("WINNER_DECLARATION"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Decoding is reached only through this instance, because the enum has no static safeValueOf.
     */
    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    SlotTypeFantasy(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public final SlotTypeFantasy safeValueOf(String rawValue) {
            SlotTypeFantasy slotTypeFantasy;
            // Throws on null, so only non-null strings reach the scan.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            SlotTypeFantasy[] values = SlotTypeFantasy.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    slotTypeFantasy = null;
                    break;
                }
                slotTypeFantasy = values[i];
                if (Intrinsics.areEqual(slotTypeFantasy.getRawValue(), rawValue)) {
                    break;
                }
                i++;
            }
            // "WINNER_DECLARATION" returns its constant on the second pass, while "WINNER" matches
            // no full string and returns UNKNOWN__.
            return slotTypeFantasy == null ? SlotTypeFantasy.UNKNOWN__ : slotTypeFantasy;
        }

        // Marker-taking constructor used to build the static instance.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
