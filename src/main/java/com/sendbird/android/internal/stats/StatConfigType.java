/*
 * Names the three collection groups a stat type can belong to, each with a lowercase string form.
 * StatType assigns one group to each type, and StatCollectorContractImpl holds one to label the
 * collector it runs.
 */
package com.sendbird.android.internal.stats;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum StatConfigType {
    DEFAULT("default"),
    DAILY("daily"),
    REALTIME("realtime");
    
    public static final Companion Companion = new Companion(null);
    private final String value;

    StatConfigType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Matches the string ignoring case against each constant in turn: "Daily" yields DAILY,
         * and anything unmatched or null yields null.
         */
        public final StatConfigType from$sendbird_release(String value) {
            StatConfigType statConfigType;
            StatConfigType[] values = StatConfigType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    statConfigType = null;
                    break;
                }
                statConfigType = values[i];
                if (StringsKt.equals(statConfigType.getValue(), value, true)) {
                    break;
                }
                i++;
            }
            return statConfigType;
        }
    }
}
