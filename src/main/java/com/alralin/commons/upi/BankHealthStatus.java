/*
 * Bank health states keyed by their exact upper-case text, with a lookup that returns UP for
 * anything it does not recognise.
 */
package com.alralin.commons.upi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum BankHealthStatus {
    DOWN("DOWN"),
    UP("UP"),
    FLUCTUATING("FLUCTUATING")
    ;

    private final String rawValue;

    BankHealthStatus(String rawValue) {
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

        // Falls back to UP when no status matches
        public final BankHealthStatus safeValueOf(String rawValue) {
            BankHealthStatus[] values = BankHealthStatus.values();
            int length = values.length;
            int i = 0;
            BankHealthStatus match;
            while (true) {
                if (i >= length) {
                    match = null;
                    break;
                }
                BankHealthStatus bankHealthStatus = values[i];
                // The comparison is exact and case-sensitive, with no upper-casing as in the card
                // lookup. So "down" matches nothing and returns UP, and a null argument also
                // matches nothing, because every raw value is non-null.
                if (Intrinsics.areEqual(bankHealthStatus.getRawValue(), rawValue)) {
                    match = bankHealthStatus;
                    break;
                }
                i++;
            }
            return match == null ? UP : match;
        }
    }

    public static final BankHealthStatus.Companion Companion = new BankHealthStatus.Companion(null);

    /**
     * Static shortcut so callers need not go through the Companion instance.
     */
    public static BankHealthStatus safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }
}
