/*
 * Enumerates the two review states of a message, each tied to a wire string, and maps a string
 * back to its constant through the companion's case-insensitive lookup.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum MessageReviewStatus {
    IN_REVIEW("InReview"),
    APPROVED("Approved");

    public static final Companion Companion = new Companion(null);
    private final String value;

    MessageReviewStatus(final String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans the constants in declaration order and returns the first whose value matches
         * ignoring case, so "inreview" gives IN_REVIEW; an unknown or null string matches nothing
         * and gives null, with no default.
         */
        public final MessageReviewStatus from$sendbird_release(String value) {
            MessageReviewStatus[] values = MessageReviewStatus.values();
            Object typedValue = null;
            for (MessageReviewStatus data: values) {
                if (StringsKt.equals(data.getValue(), value, true) ) {
                    typedValue = data;
                    break;
                }
            }

            return (MessageReviewStatus) typedValue;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
