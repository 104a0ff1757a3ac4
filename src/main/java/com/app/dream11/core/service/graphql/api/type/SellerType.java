/*
 * Maps the GraphQL seller-type strings to Apollo EnumValue constants. getRawValue returns the
 * stored string for encoding. safeValueOf, static or via Companion, decodes a string by linear
 * search and returns UNKNOWN__ rather than throwing when no constant matches.
 */
package com.app.dream11.core.service.graphql.api.type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.EnumValue;

public enum SellerType implements EnumValue {
    FREE("FREE"),
    PAID("PAID"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);


    /**

     * Static form of Companion.safeValueOf, as Kotlin callers name it.

     */

    public static SellerType safeValueOf(String rawValue) {

        // Forwards to the singleton, so both entry points give the same result.
        return Companion.safeValueOf(rawValue);

    }
    /**
     * This string is compared exactly and case-sensitively during lookup.
     */
    private final String rawValue;

    SellerType(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public final SellerType safeValueOf(String rawValue) {
            SellerType sellerType;
            // Null throws here; it is the one input that does not resolve to a constant.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            SellerType[] values = SellerType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    sellerType = null;
                    break;
                }
                sellerType = values[i];
                if (Intrinsics.areEqual(sellerType.getRawValue(), rawValue)) {
                    break;
                }
                i++;
            }
            // "PAID" returns PAID at the second step, while "Paid" passes all three constants and
            // returns UNKNOWN__.
            return sellerType == null ? SellerType.UNKNOWN__ : sellerType;
        }

        // Marker-taking constructor used to build the static instance.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
