/*
 * Enumerates notification delivery states with their wire strings and resolves a string to a
 * constant through the companion, falling back to SENT when nothing matches.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public enum NotificationMessageStatus {
    NONE("NONE"),
    SENT("SENT"),
    READ("READ");

    public static final Companion Companion = new Companion(null);
    private final String value;

    NotificationMessageStatus(final String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Rejects a null argument up front, then compares ignoring case, so "read" gives READ; an
         * unrecognized string such as "DELIVERED" yields SENT instead of null.
         */
        public final NotificationMessageStatus from$sendbird_release(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            NotificationMessageStatus[] values = NotificationMessageStatus.values();
            Object typedValue = null;
            for (NotificationMessageStatus data: values) {
                if (StringsKt.equals(data.getValue(), value, true) ) {
                    typedValue = data;
                    break;
                }
            }

            return typedValue == null ? SENT : (NotificationMessageStatus) typedValue;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
