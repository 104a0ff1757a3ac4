/*
 * Enumerates notification priority levels, each tied to a lowercase wire string, with a companion
 * lookup that turns a string back into a level and defaults to NORMAL.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum NotificationPriority {
    HIGH("high"),
    NORMAL("normal"),
    LOW("low");

    public static final Companion Companion = new Companion(null);
    private final String value;

    NotificationPriority(final String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * There is no null check here: a null or unknown value matches no constant and yields
         * NORMAL, while "HIGH" matches HIGH because the comparison ignores case.
         */
        public final NotificationPriority from$sendbird_release(String value) {
            NotificationPriority[] values = NotificationPriority.values();
            Object typedValue = null;
            for (NotificationPriority data: values) {
                if (StringsKt.equals(data.getValue(), value, true) ) {
                    typedValue = data;
                    break;
                }
            }

            return typedValue == null ? NORMAL : (NotificationPriority) typedValue;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
